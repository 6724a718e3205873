package com.galvanix.openitemsdk.helpers.communication;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.regex.Pattern;

public class DateDeserializer implements JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonElement element, Type type,
                            JsonDeserializationContext context) throws JsonParseException {

        String date = element.getAsJsonPrimitive().getAsString();
        // This turns "/Date(1500000000000+0200)/" into "1500000000000". The timezone suffix is
        // dropped, so the value is read as UTC milliseconds.
        String sDateInMilliSeconds = Pattern.compile("\\/(Date\\((.*?)((?:\\+|(?<=\\d)-).*)?\\))\\/").matcher(date).replaceAll("$2");

        // All non-digits except a leading minus sign are removed, so a negative date stays
        // negative. An empty result makes new Long throw NumberFormatException.
        sDateInMilliSeconds = sDateInMilliSeconds.replaceAll("(?!^-)\\D+", "");


        Long lDateInMilliSeconds = new Long(sDateInMilliSeconds);
        return new Date(lDateInMilliSeconds);
    }


    /**
     * Inject this deserializer into an existing gson builder
     *
     * @param builder The builder to register to
     */
    public static void Register(GsonBuilder builder) {

        // Replaces any earlier Date adapter on this builder.
        builder.registerTypeAdapter(java.util.Date.class, new DateDeserializer());

    }
}
