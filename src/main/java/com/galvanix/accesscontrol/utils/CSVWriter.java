/*
 * Writes rows of strings to a Writer as comma-separated lines ending in \n. Every non-null field
 * is wrapped in double quotes, and a field holding a quote, comma, \n or \r is also escaped one
 * character at a time, which doubles each quote. A null field leaves an empty, unquoted slot.
 * close flushes and then closes the wrapped writer.
 */
package com.galvanix.accesscontrol.utils;

import java.io.IOException;
import java.io.Writer;

public class CSVWriter {

    private static final char separator = ',';

    /**
     * Instance fields used as fixed settings: the quote and escape characters are both a double
     * quote, and the zero character means none.
     */
    int INITIAL_STRING_SIZE = 1024;
    String DEFAULT_LINE_END = "\n";
    char DEFAULT_QUOTE_CHARACTER = '"';
    char DEFAULT_ESCAPE_CHARACTER = '"';
    char NO_QUOTE_CHARACTER = 0;
    char NO_ESCAPE_CHARACTER = 0;

    protected final Writer writer;
    protected String lineEnd = DEFAULT_LINE_END;


    public CSVWriter(Writer initWriter) {
        this.writer = initWriter;
    }


    /**
     * A null row writes nothing, not even a line end, and an empty array writes only the line end;
     * the row a, null, b"c becomes "a",,"b""c" followed by \n.
     */
    public void writeNext(String[] nextLine) throws IOException {
        StringBuilder sb = new StringBuilder(INITIAL_STRING_SIZE);
        if (nextLine == null) {
            return;
        }

        for (int i = 0; i < nextLine.length; i++) {

            // The separator comes before every field after the first, null ones included, so
            // columns keep their positions.
            if (i != 0) {
                sb.append(separator);
            }

            String nextElement = nextLine[i];
            if (nextElement == null) {
                continue;
            }
            Boolean stringContainsSpecialCharacters = stringContainsSpecialCharacters(nextElement);

            // The true flag makes the opening quote unconditional; the special-character test only
            // decides whether the field is escaped.
            appendQuoteCharacterIfNeeded(true, sb, stringContainsSpecialCharacters);

            if (stringContainsSpecialCharacters) {
                processLine(nextElement, sb);
            } else {
                sb.append(nextElement);
            }

            appendQuoteCharacterIfNeeded(true,sb, stringContainsSpecialCharacters);

        }

        sb.append(lineEnd);
        writer.write(sb.toString());

    }

    protected boolean stringContainsSpecialCharacters(String line) {
        // The escape test repeats the quote test, since both characters are the same double quote.
        return line.indexOf(DEFAULT_QUOTE_CHARACTER) != -1 || line.indexOf(DEFAULT_ESCAPE_CHARACTER) != -1 || line.indexOf(separator) != -1 ||
                line.contains(DEFAULT_LINE_END) ||
                line.contains("\r");
    }

    /**
     * Appends the quote when either flag is true, unless the quote character is the zero none
     * value.
     */
    private void appendQuoteCharacterIfNeeded(boolean writeLine, Appendable appendable, Boolean stringContainsSpecialCharacters) throws IOException {
        if (writeLine || stringContainsSpecialCharacters) {
            if (DEFAULT_QUOTE_CHARACTER != NO_QUOTE_CHARACTER) {
                appendable.append(DEFAULT_QUOTE_CHARACTER);
            }
        }

    }

    protected void processLine(String nextElement, Appendable appendable) throws IOException {
        for (int j = 0; j < nextElement.length(); j++) {
            char nextChar = nextElement.charAt(j);
            processCharacter(appendable, nextChar);
        }
    }

    protected void processCharacter(Appendable appendable, char ch) throws IOException {
        // With quote and escape both a double quote, each quote in a field gets a second one in
        // front, so 5" is written as 5"" inside the field's quotes.
        if (DEFAULT_ESCAPE_CHARACTER != NO_ESCAPE_CHARACTER && checkCharactersToEscape(ch)) {
            appendable.append(DEFAULT_ESCAPE_CHARACTER);
        }
        appendable.append(ch);
    }

    protected boolean checkCharactersToEscape(char ch) {
        boolean val;
        // The quote character is set, so only quote and escape characters are escaped; the else
        // branch, which also escapes separators and \n, applies only when quoting is off.
        if(DEFAULT_QUOTE_CHARACTER != NO_QUOTE_CHARACTER) {
            val = ch == DEFAULT_QUOTE_CHARACTER || ch == DEFAULT_ESCAPE_CHARACTER;
        } else {
            val = ch == DEFAULT_QUOTE_CHARACTER || ch == DEFAULT_ESCAPE_CHARACTER || ch == separator || ch == '\n';
        }

        return val;
    }


    public void close() throws IOException {
        flush();
        writer.close();
    }

    public void flush() throws IOException {
        writer.flush();
    }
}
