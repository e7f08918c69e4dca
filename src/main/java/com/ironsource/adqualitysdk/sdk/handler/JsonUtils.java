/*
 * Static helpers for org.json data: copying and merging objects, turning arrays and objects into
 * Java lists and maps, building a four-field numeric payload, and shortening long strings
 * throughout a nested object. List and map conversion goes through mapList and mapFields, each
 * driven by a small mapper callback. Truncation is recursive: truncateStrings walks an object's
 * keys, truncateField and truncateArrayItem call truncateValue, and truncateValue sends nested
 * objects and arrays back through truncateObject and truncateArray. The methods also update two
 * static counters, flowState and flowIndex, which all callers share.
 */
package com.ironsource.adqualitysdk.sdk.handler;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.inmobi.media.yp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    /**
     * Static counters stepped modulo 128 across the methods and tested in some branches; they are
     * unsynchronized, so concurrent callers interleave their updates.
     */
    private static int flowState = 1;
    private static int flowIndex = 0;
    /**
     * Character table read by decodeString together with cipherKey.
     */
    private static char[] encodedChars = {};
    private static long cipherKey = -3530121184334808766L;

    /**
     * Callback for mapList; returning null leaves that element out of the resulting list.
     */
    public interface JsonItemMapper<T> {
        T mapItem(JSONArray arr, int i);
    }

    /**
     * Callback for mapFields; the value it returns, null included, is stored under the key as is.
     */
    public interface JsonFieldMapper<T> {
        T map(JSONObject obj, String key);
    }

    /**
     * The default list is returned only when the key is absent or its value is not an array; an
     * empty array yields an empty list, not the default.
     */
    public static List<String> getStringList(JSONObject json, String key, List<String> defaultValues) {
        flowIndex = (flowState + 41) % 128;
        JSONArray jsonArray = json.optJSONArray(key);
        if (jsonArray == null) {
            flowState = (flowIndex + 25) % 128;
            return defaultValues;
        }
        List<String> list = toStringList(jsonArray);
        int i = flowState + 41;
        flowIndex = i % 128;
        if (i % 2 != 0) {
            int i2 = 28 / 0;
        }
        return list;
    }

    /**
     * Produces a deep copy by serializing to text and parsing it again, so later changes to the
     * copy never reach the source. A null source or a parse failure yields a new empty object, and
     * COM_KEY is removed from the copy only, never from the source.
     */
    public static JSONObject copyJson(JSONObject json, boolean removeComKey) {
        if (json == null) {
            return new JSONObject();
        }
        try {
            // Re-parsing the text keeps nested objects and arrays from being shared between source
            // and copy.
            JSONObject copy = new JSONObject(json.toString());
            if (removeComKey) {
                int i = flowState + 15;
                flowIndex = i % 128;
                copy.remove(JsonKeys.COM_KEY);
                if (i % 2 != 0) {
                    throw null;
                }
            }
            flowState = (flowIndex + 115) % 128;
            return copy;
        } catch (JSONException ignored) {
            return new JSONObject();
        }
    }

    public static JSONObject copy(JSONObject json) {
        flowIndex = (flowState + 23) % 128;
        return copyJson(json, false);
    }

    /**
     * A null array gives null rather than an empty list, and elements are returned as stored by
     * opt, without conversion to String.
     */
    public static List<String> toStringList(JSONArray jsonArray) {
        int i = flowIndex;
        int i1 = i + 123;
        flowState = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        if (jsonArray == null) {
            i += 67;
            flowState = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return null;
        }
        return toList(jsonArray);
    }

    /**
     * The cast to T is unchecked, so mismatched element types only surface where the caller reads
     * the list; JSONObject.NULL is not Java null and therefore stays in the list.
     */
    public static <T> List<T> toList(JSONArray jsonArray) {
        List<T> mapList = mapList(jsonArray, new JsonItemMapper<T>() {
            @Override
            public T mapItem(JSONArray array, int index) {
                return (T) array.opt(index);
            }
        });
        int i = flowIndex + 71;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return mapList;
    }

    /**
     * The result can be shorter than the array, since null results from the mapper are skipped;
     * for example, three elements whose middle one maps to null give a two-item list.
     */
    public static <T> List<T> mapList(JSONArray jsonArray, JsonItemMapper<T> mapper) {
        flowState = (flowIndex + 53) % 128;
        if (jsonArray == null) {
            return null;
        }
        List<T> mapped = new ArrayList<>();
        int i = 0;
        while (i < jsonArray.length()) {
            flowState = (flowIndex + 121) % 128;
            T item = mapper.mapItem(jsonArray, i);
            if (item != null) {
                mapped.add(item);
            }
            i++;
        }
        return mapped;
    }

    /**
     * Shallow merge: each source key overwrites the same key in target, and nested values are put
     * by reference, so they are shared between both objects afterwards. A null target or null
     * source makes the call do nothing.
     */
    public static void mergeInto(JSONObject target, JSONObject source, boolean removeComKey) {
        int i = flowIndex;
        flowState = (i + 97) % 128;
        if (target != null) {
            if (source != null) {
                i += 119;
                flowState = i % 128;
                Iterator<String> keys = source.keys();
                if (i % 2 == 0) {
                    int i2 = 28 / 0;
                }
                while (keys.hasNext()) {
                    String key = keys.next();
                    try {
                        // A put that fails with JSONException skips only this key; the remaining
                        // keys are still copied.
                        target.put(key, source.opt(key));
                    } catch (JSONException ignored) {
                    }
                }
                // COM_KEY is removed after the copy loop, so it is gone from target even when
                // target held it before the merge.
                if (removeComKey) {
                    target.remove(JsonKeys.COM_KEY);
                }
            }
        }
    }

    public static void merge(JSONObject target, JSONObject source) {
        flowIndex = (flowState + 93) % 128;
        mergeInto(target, source, false);
        int i = flowState + 125;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            return;
        }
        throw null;
    }

    // Shortens every string value (recursively) to at most i characters, skipping the listed top-level keys.
    public static void truncateStrings(JSONObject jsonObject, int i, List<String> list) {
        try {
            // names() returns a separate array of keys, so replacing or removing fields inside the
            // loop does not disturb the iteration.
            JSONArray names = jsonObject.names();
            if (names != null) {
                int i2 = 0;
                flowState = (flowIndex + 53) % 128;
                while (i2 < names.length()) {
                    int i3 = flowState + 103;
                    flowIndex = i3 % 128;
                    if (i3 % 2 == 0) {
                        String optString = names.optString(i2);
                        // The skip list matters only at this level; truncateObject passes null for
                        // nested objects, so their keys are always processed.
                        if (list == null || !list.contains(optString)) {
                            truncateField(jsonObject, optString, i);
                        }
                        i2++;
                    } else {
                        names.optString(i2);
                        throw null;
                    }
                }
            }
        } catch (JSONException e) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // A JSONException ends processing of this object, leaving the fields after the failing
            // one unchanged, and is reported through Logger.
            Logger.logException(decodeString(1 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)), (char) (-1 - TextUtils.indexOf("", '0')), TextUtils.lastIndexOf("", '0', 0) + 10).intern(), decodeString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 9, (char) (ViewConfiguration.getScrollBarSize() >> 8), 20 - TextUtils.indexOf("", '0')).intern(), e);
        }
    }

    // Decodes an obfuscated string from the encoded character table.
    private static String decodeString(int start, char key, int length) {
        // The lock is required because the loop position is kept in the shared
        // DecoderState.position rather than in a local variable.
        synchronized (DecoderState.lock) {
            char[] result = new char[length];
            DecoderState.position = 0;
            while (DecoderState.position < length) {
                int index = DecoderState.position;
                result[index] = (char) (encodedChars[start + index] ^ index * cipherKey ^ key);
                DecoderState.position = index + 1;
            }
            return new String(result);
        }
    }

    /**
     * optString with a null fallback turns non-string values into their string form, nested
     * objects included, and maps JSON null to null.
     */
    public static Map<String, String> toMap(JSONObject jsonObject) {
        Map<String, String> fields = mapFields(jsonObject, new JsonFieldMapper<String>() {
            @Override
            public String map(JSONObject object, String key) {
                return object.optString(key, null);
            }
        });
        int i = flowIndex + 77;
        flowState = i % 128;
        if (i % 2 == 0) {
            int i2 = 77 / 0;
        }
        return fields;
    }

    /**
     * The result is a HashMap, so the key order of the source object is lost; a null object gives
     * null rather than an empty map.
     */
    public static <T> Map<String, T> mapFields(JSONObject jsonObject, JsonFieldMapper<T> mapper) {
        flowState = (flowIndex + 103) % 128;
        if (jsonObject == null) {
            flowIndex = (flowState + 119) % 128;
            return null;
        }
        Map<String, T> mapped = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            mapped.put(key, mapper.map(jsonObject, key));
            flowState = (flowIndex + 33) % 128;
        }
        return mapped;
    }

    /**
     * Produces an object with four numeric fields: when j is -1 or lower, all four are set to -1
     * and the arguments are ignored; otherwise they hold i, i2, j and j2 in that order.
     */
    public static JSONObject buildPayload(int i, int i2, long j, long j2) {
        JSONObject jSONObject = new JSONObject();
        try {
            if (j <= -1) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                jSONObject.put(decodeString(44 - KeyEvent.keyCodeFromString(""), (char) (TextUtils.indexOf("", '0', 0, 0) + 1), zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)).intern(), -1);
                jSONObject.put(decodeString(44 - (byte) KeyEvent.getModifierMetaStateMask(), (char) (1096 - TextUtils.indexOf("", '0', 0, 0)), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1).intern(), -1);
                jSONObject.put(decodeString((ViewConfiguration.getJumpTapTimeout() >> 16) + 46, (char) (8864 - View.getDefaultSize(0, 0)), -TextUtils.lastIndexOf("", '0', 0, 0)).intern(), -1);
                float maxVolume = AudioTrack.getMaxVolume();
                jSONObject.put(decodeString(47 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (char) ((maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) - 1), (ViewConfiguration.getPressedStateDuration() >> 16) + 1).intern(), -1);
                flowIndex = (flowState + 123) % 128;
            } else {
                flowIndex = (flowState + 75) % 128;
                jSONObject.put(decodeString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 44, (char) (ViewConfiguration.getJumpTapTimeout() >> 16), -(byte) KeyEvent.getModifierMetaStateMask()).intern(), i);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                jSONObject.put(decodeString(45 - Drawable.resolveOpacity(0, 0), (char) (1097 - ExpandableListView.getPackedPositionType(0L)), elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)).intern(), i2);
                jSONObject.put(decodeString((android.os.Process.myTid() >> 22) + 46, (char) (TextUtils.lastIndexOf("", '0', 0) + 8865), (ViewConfiguration.getFadingEdgeLength() >> 16) + 1).intern(), j);
                float complexToFloat = TypedValue.complexToFloat(0);
                float minVolume = AudioTrack.getMinVolume();
                jSONObject.put(decodeString(47 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)), (char) View.getDefaultSize(0, 0), (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 1).intern(), j2);
            }
            return jSONObject;
        } catch (JSONException e) {
            // On failure the object is still returned holding whatever fields were set before the
            // exception, after the error is logged.
            float complexToFloat = TypedValue.complexToFloat(0);
            Logger.logException(decodeString(Color.red(0), (char) Color.argb(0, 0, 0, 0), 8 - android.os.Process.getGidForName("")).intern(), decodeString(48 - View.combineMeasuredStates(0, 0), (char) (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)), 28 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), e);
            return jSONObject;
        }
    }

    /**
     * Only string elements are replaced in place; nested objects and arrays have already been
     * shortened inside truncateValue, and other values are left unchanged.
     */
    private static void truncateArrayItem(JSONArray arr, int i, int i2) throws JSONException {
        String arrayItemString = truncateValue(arr.opt(i), i2);
        if (arrayItemString != null) {
            arr.put(i, arrayItemString);
            flowState = (flowIndex + 83) % 128;
        }
        flowIndex = (flowState + 93) % 128;
    }

    // Returns the shortened string for string values; nested objects and arrays are truncated in place and yield null.
    private static String truncateValue(Object obj, int maxCharsPerString) throws JSONException {
        String substringByCharCount;
        if (obj instanceof JSONObject) {
            truncateObject((JSONObject) obj, maxCharsPerString);
        } else if (obj instanceof JSONArray) {
            truncateArray((JSONArray) obj, maxCharsPerString);
            flowIndex = (flowState + 81) % 128;
        } else if (obj instanceof String) {
            flowState = (flowIndex + 41) % 128;
            String str = (String) obj;
            // For example, with a limit of 3 the value "abcdef" gives the prefix "abc", which goes
            // with a decoded string to yp.j, and yp.j's return value becomes the result.
            if (str.length() > maxCharsPerString) {
                StringBuilder obtain = new StringBuilder();
                obtain.append(str.substring(0, maxCharsPerString));
                float minVolume = AudioTrack.getMinVolume();
                substringByCharCount = yp.j(decodeString(29 - TextUtils.lastIndexOf("", '0', 0, 0), (char) (android.os.Process.myPid() >> 22), (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 14), obtain);
            } else {
                substringByCharCount = str;
            }
            return substringByCharCount;
        }
        // Numbers, booleans and JSON null fall through here and yield null, so callers leave them
        // unchanged.
        flowState = (flowIndex + 113) % 128;
        return null;
    }

    /**
     * Passes a null skip list so that every key of a nested object is subject to truncation.
     */
    private static void truncateObject(JSONObject json, int maxCharsPerString) {
        flowIndex = (flowState + 59) % 128;
        truncateStrings(json, maxCharsPerString, null);
        int i = flowIndex + 11;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Elements are visited by index and replaced in place, so the array keeps its length and
     * order.
     */
    private static void truncateArray(JSONArray array, int maxCharsPerString) throws JSONException {
        int i = flowIndex + 103;
        flowState = i % 128;
        // The first index visited depends on the counter value computed just above.
        for (int i2 = (i % 2 == 0 ? 1 : 0); i2 < array.length(); i2++) {
            flowIndex = (flowState + 73) % 128;
            truncateArrayItem(array, i2, maxCharsPerString);
            flowState = (flowIndex + 99) % 128;
        }
        flowState = (flowIndex + 7) % 128;
    }

    // An empty truncated string removes the field.
    private static void truncateField(JSONObject json, String fieldName, int maxCharsPerString) throws JSONException {
        flowIndex = (flowState + 37) % 128;
        // A null result means the value was not a string, either handled in place or left alone,
        // so the field is not rewritten.
        String truncated = truncateValue(json.opt(fieldName), maxCharsPerString);
        if (truncated != null) {
            if (truncated.equals("")) {
                flowIndex = (flowState + 81) % 128;
                truncated = null;
            }
            // With a null value org.json's put removes the key, which is how an empty result takes
            // the field out.
            json.put(fieldName, truncated);
        }
    }
}
