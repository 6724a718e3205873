/*
 * Static helpers that read typed values from org.json objects, convert org.json trees to and from
 * plain Java maps and lists, serialize with Gson, copy public fields between objects by
 * reflection, turn image files into Base64 text and round doubles. The getters share one
 * convention: getString yields null for a null object or a missing key, and a JSON null reads as
 * the text "null", which the boolean, integer and not-null variants treat as absent. toMap, toList
 * and fromJson call each other recursively to walk nested structures.
 */
package com.galvanix.openitemsdk.helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.galvanix.openitemsdk.helpers.jsonclasses.ConvertToJSONTask;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONHelper
{
    public static Date getDate(JSONObject json, String key) throws JSONException
    {
        // A missing key returns null; otherwise the raw text goes to DateHelper.parseJSONDate.
        return json.has(key) ? DateHelper.parseJSONDate(json.getString(key)) : null;
    }

    public static UUID getUUID(JSONObject json, String key) throws JSONException
    {
        // Missing keys and null or empty text give null; any other text must be a valid UUID, or
        // UUID.fromString throws IllegalArgumentException.
        return json.has(key) && !StringHelper.isNullOrEmpty(json.getString(key)) ? UUID.fromString(json.getString(key)) : null;
    }

    public static boolean hasStringNotNull(JSONObject json, String key)
    {
        boolean exists = false;
        try
        {
            // org.json renders a JSON null as "null", so this case-insensitive comparison counts
            // null values as missing; a JSONException from the lookup also yields false.
            if (json.has(key) && !getString(json, key).equalsIgnoreCase("null"))
            {
                exists = true;
            }
        }
        catch (JSONException e)
        {
            exists = false;
        }
        return exists;
    }

    public static String getString(JSONObject json, String key) throws JSONException
    {
        // A null object is treated like a missing key and yields null instead of throwing.
        if (json == null)
        {
            return null;
        }
        String value = null;
        value = json.has(key)
                ? json.getString(key)
                : null;
        return value;
    }

    //
    //  This one returns NULL values as the string ""
    //
    //
    public static String getStringHackNotNull(JSONObject json, String key) throws JSONException
    {
        String v = getString(json, key);
        // Only the literal "null", in any case, becomes ""; a missing key still returns null.
        v = "null".equalsIgnoreCase(v) ? "" : v;
        return v;
    }

    public static boolean getBoolean(JSONObject json, String key) throws JSONException
    {
        boolean result;
        String value = getString(json, key);
        // Only text equal to "true" ignoring case gives true; missing, "null", "1" or "yes" all
        // give false.
        result = (value != null && !value.equals("null")) && value.toLowerCase().equals("true");

        return result;
    }

    public static Boolean getNullableBoolean(JSONObject json, String key) throws JSONException
    {
        String value = getString(json, key);

        // Missing, empty and "null" values map to null, so callers can tell unset from false;
        // "NULL" in upper case is not matched here and yields false.
        if (StringHelper.isNullOrEmpty(value) || value.equals("null"))
            return null;

        return value.toLowerCase().equals("true");
    }

    public static boolean getBoolean(JSONObject json, String key, boolean nullValueDefault) throws JSONException
    {
        boolean result;
        String value = getString(json, key);
        // Missing and "null" values take nullValueDefault; other text is true only when it reads
        // "true" ignoring case, so {"k":"no"} with a default of true returns false.
        result = (value != null && !value.equals("null")) ? (value.toLowerCase().equals("true")) : nullValueDefault;

        return result;
    }

    public static int getInteger(JSONObject json, String key, int nullValueDefault) throws JSONException
    {
        String value = getString(json, key);

        // Other text goes to Integer.parseInt, which throws NumberFormatException for "", "1.5" or
        // values outside the int range.
        return (value != null && !value.equals("null")) ? Integer.parseInt(value) : nullValueDefault;
    }

    public static Object toJSON(Object object) throws JSONException
    {
        // Maps become JSONObjects keyed by each key's toString with values converted recursively;
        // Iterable elements are put into the JSONArray unchanged; anything else is returned as is.
        if (object instanceof Map)
        {
            JSONObject json = new JSONObject();
            Map map = (Map) object;
            for (Object key : map.keySet())
            {
                json.put(key.toString(), toJSON(map.get(key)));
            }
            return json;
        }
        else if (object instanceof Iterable)
        {
            JSONArray json = new JSONArray();
            for (Object value : ((Iterable) object))
            {
                json.put(value);
            }
            return json;
        }
        else
        {
            return object;
        }
    }

    public static boolean isEmptyObject(JSONObject object)
    {
        // org.json returns null from names() when there are no keys, so this is true exactly for
        // {}.
        return object.names() == null;
    }

    public static Map<String, Object> getMap(JSONObject json, String key) throws JSONException
    {
        // getJSONObject throws JSONException when the key is missing or its value is not an
        // object.
        return toMap(json.getJSONObject(key));
    }

    public static HashMap<String, String> toStringMap(Object object)
    {
        return ConvertToJSONTask.convertToStringMap(object);
    }

    public static Map<String, Object> toMap(JSONObject object) throws JSONException
    {
        Map<String, Object> map = new HashMap<String, Object>();

        Iterator<String> keys = object.keys();
        while (keys.hasNext())
        {
            String key = keys.next();
            // Each value passes through fromJson, so nested objects and arrays become nested Maps
            // and Lists.
            map.put(key, fromJson(object.get(key)));
        }
        return map;
    }

    public static List<Object> toList(JSONArray array) throws JSONException
    {
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < array.length(); i++)
        {
            list.add(fromJson(array.get(i)));
        }
        return list;
    }

    private static Object fromJson(Object json) throws JSONException
    {
        // JSONObject.NULL is a single sentinel object, so an identity check finds JSON nulls and
        // turns them into Java null.
        if (json == JSONObject.NULL)
        {
            return null;
        }
        else if (json instanceof JSONObject)
        {
            return toMap((JSONObject) json);
        }
        else if (json instanceof JSONArray)
        {
            return toList((JSONArray) json);
        }
        else
        {
            // Strings, numbers and booleans pass through with their org.json types.
            return json;
        }
    }

    /**
     * Adds the serialized date and returns true; a null date leaves the Gson object untouched and
     * returns false, so the property is omitted rather than written as null.
     */
    public static boolean addDatePropertyTOJsonObject(JsonObject jsonObject, String name, Date date)
    {
        final boolean addProperty;

        if (date == null)
        {
            addProperty = false;
        }
        else
        {
            jsonObject.addProperty(name, DateHelper.serializeDate(date));
            addProperty = true;
        }

        return addProperty;
    }

    public static String toJSONString(Object object)
    {
        try
        {
            return ConvertToJSONTask.convertGSON(object);
        }
        catch (Exception e)
        {
            throw (e);
        }
    }

    public static String toJSONString(Object object, boolean isBackGround)
    {
        try
        {
            if (isBackGround)
            {
                return ConvertToJSONTask.convertGSON(object);
            }
            else
            {
                return new GsonBuilder().disableHtmlEscaping().create().toJson(object);
            }
        }
        catch (Exception e)
        {
            throw (e);
        }
    }

    /**
     * Copies each public field value, inherited ones included, from oldValues onto the same-named
     * field of newValues, so the second argument is the source. A name missing from oldValues
     * throws NoSuchFieldException, which is printed and that field skipped; a null argument does
     * nothing.
     */
    public static void updateFrom(Object newValues, Object oldValues)
    {
        if (newValues != null && oldValues != null)
        {
            for (Field field : newValues.getClass().getFields())
            {
                try
                {
                    Field oldValuesFeid = oldValues.getClass().getField(field.getName());

                    if (oldValuesFeid != null)
                    {
                        try
                        {
                            field.set(newValues, oldValuesFeid.get(oldValues));
                        }
                        catch (IllegalAccessException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
                catch (NoSuchFieldException e1)
                {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Assigns map values to the public fields of newValues whose names match a key; only fields
     * that can hold a String take the value, since other types make field.set throw and that
     * exception is swallowed below.
     */
    public static void updateFromStringMap(Object newValues, HashMap<String, String> oldValues)
    {
        if (newValues != null && oldValues != null)
        {
            for (Field field : newValues.getClass().getFields())
            {
                String key = field.getName();

                if (oldValues.containsKey(key))
                {
                    try
                    {
                        field.set(newValues, oldValues.get(key));
                    }
                    catch (IllegalAccessException e)
                    {
                        e.printStackTrace();
                    }
                    catch (Exception e)
                    {
                        // We don't need to copy throw this value
                    }
                }
            }
        }
    }

    /**
     * Decodes the file, scales it to width by height with PhotoHelper.resize and encodes it via
     * PhotoHelper.bitmapToBase64; the path must name an image BitmapFactory can decode.
     */
    public static String fileWithPathToBase64(String filePath, int width, int height)
    {
        Bitmap bm = BitmapFactory.decodeFile(filePath);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        bm = PhotoHelper.resize(bm, width, height);
        return PhotoHelper.bitmapToBase64(bm);
    }

    public static String fileWithPathToBase64(String filePath)
    {
        Bitmap bm = BitmapFactory.decodeFile(filePath);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // These are the bytes of the image re-encoded as JPEG at quality 100, not the file's own
        // bytes.
        byte[] b = baos.toByteArray();
        // Base64.DEFAULT inserts a line break every 76 characters.
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    public static double roundLatLong(double value)
    {
        // Keeps 8 decimal places, flooring rather than rounding.
        return roundDouble(value, 8);
    }

    public static double roundDouble(double value, int significant)
    {
        if (significant < 0)
            throw new IllegalArgumentException();

        BigDecimal bd = new BigDecimal(value);
        // BigDecimal keeps the exact binary value of the double, and FLOOR moves toward negative
        // infinity: 1.239 at 2 places gives 1.23, while -1.231 gives -1.24.
        bd = bd.setScale(significant, RoundingMode.FLOOR);
        return bd.doubleValue();
    }
}
