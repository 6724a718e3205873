/*
 * Checks usernames against one precompiled pattern: three to fifteen lowercase ASCII letters,
 * digits, underscores or hyphens.
 */
package com.galvanix.openitemsdk.helpers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lowercase alpha-numeric, and 3 to 15 characters in length.
 * Allowed hyphen and underscore.
 */
public class UsernameValidator
{

    private Pattern pattern;
    private Matcher matcher;

    private static final String USERNAME_PATTERN = "^[a-z0-9_-]{3,15}$";

    public UsernameValidator()
    {
        pattern = Pattern.compile(USERNAME_PATTERN);
    }

    /**
     * matches() must cover the whole string, so "ab" (too short) and "Abc" (uppercase) both fail.
     */
    public boolean validate(final String username)
    {
        matcher = pattern.matcher(username);
        return matcher.matches();
    }

    public String replaceInvalidCharacters(final String username)
    {
        return username;
    }
}
