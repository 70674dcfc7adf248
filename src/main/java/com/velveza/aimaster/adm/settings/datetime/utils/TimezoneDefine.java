/*
 * Holds four generations of a fixed timezone table, named v3, v4_3_4, v5 and v5_1_5, and gives
 * Integer lookups for their ids. Each generation is split into three parallel string lists: ids,
 * offset labels and description texts. A caller picks one generation, reads the id, offset and
 * description lists at the same index to build one row, and passes that row's id to the lookup
 * whose suffix matches the generation. All data sits in static final fields built once when the
 * class loads. The getters and lookups are instance methods reached through INSTANCE, so every
 * caller reads the same list objects. Nothing in the class checks that a caller pairs a list with
 * the lookup of the same generation.
 */
package com.velveza.aimaster.adm.settings.datetime.utils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Final class with a private constructor and a public static INSTANCE, so the one object is the
 * only way to reach the instance getters and lookups. There is no mutable state: every field is
 * static final and assigned once during class initialization, and no method here writes to any of
 * them.
 */
public final class TimezoneDefine {

    public static final int stable = 8;
    /**
     * Static fields initialize in text order, so INSTANCE is built before any of the lists below
     * are assigned. That is harmless while the constructor is empty. If the constructor ever read
     * one of the lists, it would see null, because the list fields are only set after this line
     * runs.
     */
    public static final TimezoneDefine INSTANCE = new TimezoneDefine();

    /**
     * Holds 93 ids, mostly city names plus a few non-city keys such as MST7MDT, CST6CDT, GMT and
     * EET. Index i here, in timezoneOffset_v3 and in timezoneDescription_v3 describes one entry.
     * For example, index 0 gives "Midway", "GMT-11:00" and "Samoa Standard Time; Midway Is.".
     * Adding, removing or moving an id means making the same change at the same index in the other
     * two v3 lists, or every later row pairs with the wrong offset and text.
     */
    private static final List<String> timezoneId_v3 = CollectionsKt.listOf(new String[]{"Midway", "Honolulu", "Anchorage", "Tijuana", "Phoenix", "Chihuahua", "MST7MDT", "Guatemala", "CST6CDT", "Mexico_City", "Regina", "Bogota", "Nipigon", "Indianapolis", "Caracas", "Asuncion", "Blanc-Sablon", "Cuiaba", "La_Paz", "Manaus", "Santiago", "St_Johns", "Sao_Paulo", "Buenos_Aires", "Cayenne", "Godthab", "Montevideo", "Noronha", "Azores", "Cape_Verde", "Casablanca", "GMT", "Dublin", "Monrovia", "Amsterdam", "Belgrade", "Brussels", "Sarajevo", "Luanda", "Amman", "Athens", "Beirut", "Cairo", "Damascus", "Harare", "Helsinki", "Jerusalem", "Minsk", "Windhoek", "Lubumbashi", "EET", "Baghdad", "Istanbul", "Kaliningrad", "Kuwait", "Moscow", "Nairobi", "Tehran", "Muscat", "Baku", "Tbilisi", "Yerevan", "Kabul", "Yekaterinburg", "Karachi", "Kolkata", "Colombo", "Kathmandu", "Almaty", "Novosibirsk", "Dhaka", "Rangoon", "Bangkok", "Krasnoyarsk", "Taipei", "Chongqing", "Irkutsk", "Ulaanbaatar", "Singapore", "Perth", "Tokyo", "Seoul", "Yakutsk", "Adelaide", "Darwin", "Brisbane", "Melbourne", "Guam", "Hobart", "Vladivostok", "Magadan", "Auckland", "Fiji"});
    /**
     * Same as the v3 ids, with Vancouver inserted at index 7, Edmonton at 10 and Winnipeg at 14,
     * giving 96 entries. Each insertion shifts every later entry, so an id's index is not stable
     * across generations. Caracas is at index 14 in v3 but at 17 here. Store ids, not indices,
     * when a choice must survive a switch between generations.
     */
    private static final List<String> timezoneId_v4_3_4 = CollectionsKt.listOf(new String[]{"Midway", "Honolulu", "Anchorage", "Tijuana", "Phoenix", "Chihuahua", "MST7MDT", "Vancouver", "Guatemala", "CST6CDT", "Edmonton", "Mexico_City", "Regina", "Bogota", "Winnipeg", "Nipigon", "Indianapolis", "Caracas", "Asuncion", "Blanc-Sablon", "Cuiaba", "La_Paz", "Manaus", "Santiago", "St_Johns", "Sao_Paulo", "Buenos_Aires", "Cayenne", "Godthab", "Montevideo", "Noronha", "Azores", "Cape_Verde", "Casablanca", "GMT", "Dublin", "Monrovia", "Amsterdam", "Belgrade", "Brussels", "Sarajevo", "Luanda", "Amman", "Athens", "Beirut", "Cairo", "Damascus", "Harare", "Helsinki", "Jerusalem", "Minsk", "Windhoek", "Lubumbashi", "EET", "Baghdad", "Istanbul", "Kaliningrad", "Kuwait", "Moscow", "Nairobi", "Tehran", "Muscat", "Baku", "Tbilisi", "Yerevan", "Kabul", "Yekaterinburg", "Karachi", "Kolkata", "Colombo", "Kathmandu", "Almaty", "Novosibirsk", "Dhaka", "Rangoon", "Bangkok", "Krasnoyarsk", "Taipei", "Chongqing", "Irkutsk", "Ulaanbaatar", "Singapore", "Perth", "Tokyo", "Seoul", "Yakutsk", "Adelaide", "Darwin", "Brisbane", "Melbourne", "Guam", "Hobart", "Vladivostok", "Magadan", "Auckland", "Fiji"});
    /**
     * Holds 141 ids. It includes numbered keys such as GMT-12, GMT-11, GMT-9, GMT-8, GMT-2 and
     * GMT+12, which are matched as plain strings and never parsed. The v3 keys Godthab, Rangoon,
     * Chongqing, GMT and EET do not appear here, while Nuuk, Yangon, Shanghai and UTC do. So an id
     * saved under one generation may be missing from another, and the v3 or v4_3_4 lookups return
     * null for these newer keys.
     */
    private static final List<String> timezoneId_v5 = CollectionsKt.listOf(new String[]{"GMT-12", "Midway", "GMT-11", "Adak", "Honolulu", "Marquesas", "Anchorage", "GMT-9", "GMT-8", "Tijuana", "Phoenix", "Chihuahua", "Mazatlan", "MST7MDT", "Whitehorse", "Guatemala", "CST6CDT", "Easter", "El_Salvador", "Mexico_City", "Regina", "Tegucigalpa", "Bogota", "EST", "EST5EDT", "Port-au-Prince", "Havana", "Indianapolis", "Asuncion", "Bermuda", "Caracas", "Cuiaba", "La_Paz", "Santiago", "Grand_Turk", "St_Johns", "Araguaina", "Sao_Paulo", "Buenos_Aires", "Cayenne", "Montevideo", "Punta_Arenas", "Miquelon", "GMT-2", "Nuuk", "Azores", "Cape_Verde", "UTC", "Casablanca", "Dublin", "London", "Lisbon", "Monrovia", "Sao_Tome", "Berlin", "Belgrade", "Brussels", "Warsaw", "Lagos", "Athens", "Beirut", "Cairo", "Juba", "Chisinau", "Gaza", "Helsinki", "Johannesburg", "Jerusalem", "Kaliningrad", "Khartoum", "Tripoli", "Windhoek", "Amman", "Baghdad", "Damascus", "Istanbul", "Riyadh", "Minsk", "Moscow", "Nairobi", "Tehran", "Dubai", "Astrakhan", "Baku", "Samara", "Mauritius", "Saratov", "Tbilisi", "Yerevan", "Kabul", "Ashgabat", "Yekaterinburg", "Karachi", "Kolkata", "Colombo", "Kathmandu", "Almaty", "Bishkek", "Dhaka", "Omsk", "Yangon", "Bangkok", "Barnaul", "Hovd", "Krasnoyarsk", "Novosibirsk", "Tomsk", "Shanghai", "Irkutsk", "Singapore", "Perth", "Taipei", "Ulaanbaatar", "Eucla", "Chita", "Pyongyang", "Seoul", "Tokyo", "Yakutsk", "Adelaide", "Darwin", "Brisbane", "Melbourne", "Guam", "Hobart", "Lord_Howe", "Vladivostok", "Bougainville", "Magadan", "Norfolk", "Noumea", "Sakhalin", "Guadalcanal", "Anadyr", "Auckland", "GMT+12", "Fiji", "Chatham", "Tongatapu", "Apia", "Kiritimati"});
    /**
     * Holds the v5 ids with Vancouver inserted at index 14, Edmonton at 18 and Winnipeg at 27,
     * giving 144 entries. Apart from those three insertions, the order matches timezoneId_v5.
     * Every v5 entry after index 14 moves down by one, two or three places, depending on how many
     * of the insertions come before it.
     */
    private static final List<String> timezoneId_v5_1_5 = CollectionsKt.listOf(new String[]{"GMT-12", "Midway", "GMT-11", "Adak", "Honolulu", "Marquesas", "Anchorage", "GMT-9", "GMT-8", "Tijuana", "Phoenix", "Chihuahua", "Mazatlan", "MST7MDT", "Vancouver", "Whitehorse", "Guatemala", "CST6CDT", "Edmonton", "Easter", "El_Salvador", "Mexico_City", "Regina", "Tegucigalpa", "Bogota", "EST", "EST5EDT", "Winnipeg", "Port-au-Prince", "Havana", "Indianapolis", "Asuncion", "Bermuda", "Caracas", "Cuiaba", "La_Paz", "Santiago", "Grand_Turk", "St_Johns", "Araguaina", "Sao_Paulo", "Buenos_Aires", "Cayenne", "Montevideo", "Punta_Arenas", "Miquelon", "GMT-2", "Nuuk", "Azores", "Cape_Verde", "UTC", "Casablanca", "Dublin", "London", "Lisbon", "Monrovia", "Sao_Tome", "Berlin", "Belgrade", "Brussels", "Warsaw", "Lagos", "Athens", "Beirut", "Cairo", "Juba", "Chisinau", "Gaza", "Helsinki", "Johannesburg", "Jerusalem", "Kaliningrad", "Khartoum", "Tripoli", "Windhoek", "Amman", "Baghdad", "Damascus", "Istanbul", "Riyadh", "Minsk", "Moscow", "Nairobi", "Tehran", "Dubai", "Astrakhan", "Baku", "Samara", "Mauritius", "Saratov", "Tbilisi", "Yerevan", "Kabul", "Ashgabat", "Yekaterinburg", "Karachi", "Kolkata", "Colombo", "Kathmandu", "Almaty", "Bishkek", "Dhaka", "Omsk", "Yangon", "Bangkok", "Barnaul", "Hovd", "Krasnoyarsk", "Novosibirsk", "Tomsk", "Shanghai", "Irkutsk", "Singapore", "Perth", "Taipei", "Ulaanbaatar", "Eucla", "Chita", "Pyongyang", "Seoul", "Tokyo", "Yakutsk", "Adelaide", "Darwin", "Brisbane", "Melbourne", "Guam", "Hobart", "Lord_Howe", "Vladivostok", "Bougainville", "Magadan", "Norfolk", "Noumea", "Sakhalin", "Guadalcanal", "Anadyr", "Auckland", "GMT+12", "Fiji", "Chatham", "Tongatapu", "Apia", "Kiritimati"});

    /**
     * Holds offset labels in the form "GMT±HH:MM", parallel to timezoneId_v3 with 93 entries. The
     * four zero-offset rows at indices 30 to 33 (Casablanca, GMT, Dublin, Monrovia) are the bare
     * string "GMT" with no sign or digits, so a parser must handle that form. The order rises
     * overall but is not monotonic: index 55 (Moscow) is "GMT+04:00" between "GMT+03:00" rows at
     * 54 and 56, so don't binary search this list. Many rows share a label, so a label cannot
     * identify an id.
     */
    private static final List<String> timezoneOffset_v3 = CollectionsKt.listOf(new String[]{"GMT-11:00", "GMT-10:00", "GMT-09:00", "GMT-08:00", "GMT-07:00", "GMT-07:00", "GMT-07:00", "GMT-06:00", "GMT-06:00", "GMT-06:00", "GMT-06:00", "GMT-05:00", "GMT-05:00", "GMT-05:00", "GMT-04:30", "GMT-04:00", "GMT-04:00", "GMT-04:00", "GMT-04:00", "GMT-04:00", "GMT-04:00", "GMT-03:30", "GMT-03:00", "GMT-03:00", "GMT-03:00", "GMT-03:00", "GMT-03:00", "GMT-02:00", "GMT-01:00", "GMT-01:00", "GMT", "GMT", "GMT", "GMT", "GMT+01:00", "GMT+01:00", "GMT+01:00", "GMT+01:00", "GMT+01:00", "GMT+02:00", "GMT+02:00", "GMT+02:00", "GMT+02:00", "GMT+02:00", "GMT+02:00", "GMT+02:00", "GMT+02:00", "GMT+02:00", "GMT+02:00", "GMT+02:00", "GMT+02:00", "GMT+03:00", "GMT+03:00", "GMT+03:00", "GMT+03:00", "GMT+04:00", "GMT+03:00", "GMT+03:30", "GMT+04:00", "GMT+04:00", "GMT+04:00", "GMT+04:00", "GMT+04:30", "GMT+05:00", "GMT+05:00", "GMT+05:30", "GMT+05:30", "GMT+05:45", "GMT+06:00", "GMT+06:00", "GMT+06:00", "GMT+06:30", "GMT+07:00", "GMT+07:00", "GMT+08:00", "GMT+08:00", "GMT+08:00", "GMT+08:00", "GMT+08:00", "GMT+08:00", "GMT+09:00", "GMT+09:00", "GMT+09:00", "GMT+09:30", "GMT+09:30", "GMT+10:00", "GMT+10:00", "GMT+10:00", "GMT+10:00", "GMT+10:00", "GMT+11:00", "GMT+12:00", "GMT+12:00"});
    /**
     * Uses the same "GMT±HH:MM" and bare "GMT" forms as the v3 offsets, with 96 entries aligned to
     * timezoneId_v4_3_4. The three extra rows sit at the same indices as the inserted ids, so the
     * list length must stay equal to the id list. Example: index 17 pairs Caracas with
     * "GMT-04:30", while the same string sits at index 14 in the v3 offsets.
     */
    private static final List<String> timezoneOffset_v4_3_4 = CollectionsKt.listOf(new String[]{"GMT-11:00", "GMT-10:00", "GMT-09:00", "GMT-08:00", "GMT-07:00", "GMT-07:00", "GMT-07:00", "GMT-07:00", "GMT-06:00", "GMT-06:00", "GMT-06:00", "GMT-06:00", "GMT-06:00", "GMT-05:00", "GMT-05:00", "GMT-05:00", "GMT-05:00", "GMT-04:30", "GMT-04:00", "GMT-04:00", "GMT-04:00", "GMT-04:00", "GMT-04:00", "GMT-04:00", "GMT-03:30", "GMT-03:00", "GMT-03:00", "GMT-03:00", "GMT-03:00", "GMT-03:00", "GMT-02:00", "GMT-01:00", "GMT-01:00", "GMT", "GMT", "GMT", "GMT", "GMT+01:00", "GMT+01:00", "GMT+01:00", "GMT+01:00", "GMT+01:00", "GMT+02:00", "GMT+02:00", "GMT+02:00", "GMT+02:00", "GMT+02:00", "GMT+02:00", "GMT+02:00", "GMT+02:00", "GMT+02:00", "GMT+02:00", "GMT+02:00", "GMT+02:00", "GMT+03:00", "GMT+03:00", "GMT+03:00", "GMT+03:00", "GMT+04:00", "GMT+03:00", "GMT+03:30", "GMT+04:00", "GMT+04:00", "GMT+04:00", "GMT+04:00", "GMT+04:30", "GMT+05:00", "GMT+05:00", "GMT+05:30", "GMT+05:30", "GMT+05:45", "GMT+06:00", "GMT+06:00", "GMT+06:00", "GMT+06:30", "GMT+07:00", "GMT+07:00", "GMT+08:00", "GMT+08:00", "GMT+08:00", "GMT+08:00", "GMT+08:00", "GMT+08:00", "GMT+09:00", "GMT+09:00", "GMT+09:00", "GMT+09:30", "GMT+09:30", "GMT+10:00", "GMT+10:00", "GMT+10:00", "GMT+10:00", "GMT+10:00", "GMT+11:00", "GMT+12:00", "GMT+12:00"});
    /**
     * Holds offset labels in the form "UTC/GMT±HH:MM", parallel to timezoneId_v5 with 141 entries.
     * Index 47, the UTC row, is just "UTC/GMT", while the six zero rows at 48 to 53 read
     * "UTC/GMT+00:00". Stripping the 7-character prefix "UTC/GMT" gives "+08:45" for index 113
     * (Eucla) but an empty string for index 47. Some steps are not whole hours: -09:30, +05:45,
     * +08:45 and +12:45.
     */
    private static final List<String> timezoneOffset_v5 = CollectionsKt.listOf(new String[]{"UTC/GMT-12:00", "UTC/GMT-11:00", "UTC/GMT-11:00", "UTC/GMT-10:00", "UTC/GMT-10:00", "UTC/GMT-09:30", "UTC/GMT-09:00", "UTC/GMT-09:00", "UTC/GMT-08:00", "UTC/GMT-08:00", "UTC/GMT-07:00", "UTC/GMT-07:00", "UTC/GMT-07:00", "UTC/GMT-07:00", "UTC/GMT-07:00", "UTC/GMT-06:00", "UTC/GMT-06:00", "UTC/GMT-06:00", "UTC/GMT-06:00", "UTC/GMT-06:00", "UTC/GMT-06:00", "UTC/GMT-06:00", "UTC/GMT-05:00", "UTC/GMT-05:00", "UTC/GMT-05:00", "UTC/GMT-05:00", "UTC/GMT-05:00", "UTC/GMT-05:00", "UTC/GMT-04:00", "UTC/GMT-04:00", "UTC/GMT-04:00", "UTC/GMT-04:00", "UTC/GMT-04:00", "UTC/GMT-04:00", "UTC/GMT-04:00", "UTC/GMT-03:30", "UTC/GMT-03:00", "UTC/GMT-03:00", "UTC/GMT-03:00", "UTC/GMT-03:00", "UTC/GMT-03:00", "UTC/GMT-03:00", "UTC/GMT-03:00", "UTC/GMT-02:00", "UTC/GMT-02:00", "UTC/GMT-01:00", "UTC/GMT-01:00", "UTC/GMT", "UTC/GMT+00:00", "UTC/GMT+00:00", "UTC/GMT+00:00", "UTC/GMT+00:00", "UTC/GMT+00:00", "UTC/GMT+00:00", "UTC/GMT+01:00", "UTC/GMT+01:00", "UTC/GMT+01:00", "UTC/GMT+01:00", "UTC/GMT+01:00", "UTC/GMT+02:00", "UTC/GMT+02:00", "UTC/GMT+02:00", "UTC/GMT+02:00", "UTC/GMT+02:00", "UTC/GMT+02:00", "UTC/GMT+02:00", "UTC/GMT+02:00", "UTC/GMT+02:00", "UTC/GMT+02:00", "UTC/GMT+02:00", "UTC/GMT+02:00", "UTC/GMT+02:00", "UTC/GMT+03:00", "UTC/GMT+03:00", "UTC/GMT+03:00", "UTC/GMT+03:00", "UTC/GMT+03:00", "UTC/GMT+03:00", "UTC/GMT+03:00", "UTC/GMT+03:00", "UTC/GMT+03:30", "UTC/GMT+04:00", "UTC/GMT+04:00", "UTC/GMT+04:00", "UTC/GMT+04:00", "UTC/GMT+04:00", "UTC/GMT+04:00", "UTC/GMT+04:00", "UTC/GMT+04:00", "UTC/GMT+04:30", "UTC/GMT+05:00", "UTC/GMT+05:00", "UTC/GMT+05:00", "UTC/GMT+05:30", "UTC/GMT+05:30", "UTC/GMT+05:45", "UTC/GMT+06:00", "UTC/GMT+06:00", "UTC/GMT+06:00", "UTC/GMT+06:00", "UTC/GMT+06:30", "UTC/GMT+07:00", "UTC/GMT+07:00", "UTC/GMT+07:00", "UTC/GMT+07:00", "UTC/GMT+07:00", "UTC/GMT+07:00", "UTC/GMT+08:00", "UTC/GMT+08:00", "UTC/GMT+08:00", "UTC/GMT+08:00", "UTC/GMT+08:00", "UTC/GMT+08:00", "UTC/GMT+08:45", "UTC/GMT+09:00", "UTC/GMT+09:00", "UTC/GMT+09:00", "UTC/GMT+09:00", "UTC/GMT+09:00", "UTC/GMT+09:30", "UTC/GMT+09:30", "UTC/GMT+10:00", "UTC/GMT+10:00", "UTC/GMT+10:00", "UTC/GMT+10:00", "UTC/GMT+10:00",	"UTC/GMT+10:00", "UTC/GMT+11:00", "UTC/GMT+11:00", "UTC/GMT+11:00", "UTC/GMT+11:00", "UTC/GMT+11:00", "UTC/GMT+11:00", "UTC/GMT+12:00", "UTC/GMT+12:00", "UTC/GMT+12:00", "UTC/GMT+12:00", "UTC/GMT+12:45", "UTC/GMT+13:00", "UTC/GMT+13:00", "UTC/GMT+14:00"});
    /**
     * Holds the v5 offsets with one more "UTC/GMT-07:00", "UTC/GMT-06:00" and "UTC/GMT-05:00" row
     * each, giving 144 entries to match timezoneId_v5_1_5. Both lists end the same way, so the
     * last index, 143, pairs Kiritimati with "UTC/GMT+14:00" and "Kiritimati Island". The UTC row
     * moves to index 50 and keeps its digit-free "UTC/GMT" label.
     */
    private static final List<String> timezoneOffset_v5_1_5 = CollectionsKt.listOf(new String[]{"UTC/GMT-12:00", "UTC/GMT-11:00", "UTC/GMT-11:00", "UTC/GMT-10:00", "UTC/GMT-10:00", "UTC/GMT-09:30", "UTC/GMT-09:00", "UTC/GMT-09:00", "UTC/GMT-08:00", "UTC/GMT-08:00", "UTC/GMT-07:00", "UTC/GMT-07:00", "UTC/GMT-07:00", "UTC/GMT-07:00", "UTC/GMT-07:00", "UTC/GMT-07:00", "UTC/GMT-06:00", "UTC/GMT-06:00", "UTC/GMT-06:00", "UTC/GMT-06:00", "UTC/GMT-06:00", "UTC/GMT-06:00", "UTC/GMT-06:00", "UTC/GMT-06:00", "UTC/GMT-05:00", "UTC/GMT-05:00", "UTC/GMT-05:00", "UTC/GMT-05:00", "UTC/GMT-05:00", "UTC/GMT-05:00", "UTC/GMT-05:00", "UTC/GMT-04:00", "UTC/GMT-04:00", "UTC/GMT-04:00", "UTC/GMT-04:00", "UTC/GMT-04:00", "UTC/GMT-04:00", "UTC/GMT-04:00", "UTC/GMT-03:30", "UTC/GMT-03:00", "UTC/GMT-03:00", "UTC/GMT-03:00", "UTC/GMT-03:00", "UTC/GMT-03:00", "UTC/GMT-03:00", "UTC/GMT-03:00", "UTC/GMT-02:00", "UTC/GMT-02:00", "UTC/GMT-01:00", "UTC/GMT-01:00", "UTC/GMT", "UTC/GMT+00:00", "UTC/GMT+00:00", "UTC/GMT+00:00", "UTC/GMT+00:00", "UTC/GMT+00:00", "UTC/GMT+00:00", "UTC/GMT+01:00", "UTC/GMT+01:00", "UTC/GMT+01:00", "UTC/GMT+01:00", "UTC/GMT+01:00", "UTC/GMT+02:00", "UTC/GMT+02:00", "UTC/GMT+02:00", "UTC/GMT+02:00", "UTC/GMT+02:00", "UTC/GMT+02:00", "UTC/GMT+02:00", "UTC/GMT+02:00", "UTC/GMT+02:00", "UTC/GMT+02:00", "UTC/GMT+02:00", "UTC/GMT+02:00", "UTC/GMT+02:00", "UTC/GMT+03:00", "UTC/GMT+03:00", "UTC/GMT+03:00", "UTC/GMT+03:00", "UTC/GMT+03:00", "UTC/GMT+03:00", "UTC/GMT+03:00", "UTC/GMT+03:00", "UTC/GMT+03:30", "UTC/GMT+04:00", "UTC/GMT+04:00", "UTC/GMT+04:00", "UTC/GMT+04:00", "UTC/GMT+04:00", "UTC/GMT+04:00", "UTC/GMT+04:00", "UTC/GMT+04:00", "UTC/GMT+04:30", "UTC/GMT+05:00", "UTC/GMT+05:00", "UTC/GMT+05:00", "UTC/GMT+05:30", "UTC/GMT+05:30", "UTC/GMT+05:45", "UTC/GMT+06:00", "UTC/GMT+06:00", "UTC/GMT+06:00", "UTC/GMT+06:00", "UTC/GMT+06:30", "UTC/GMT+07:00", "UTC/GMT+07:00", "UTC/GMT+07:00", "UTC/GMT+07:00", "UTC/GMT+07:00", "UTC/GMT+07:00", "UTC/GMT+08:00", "UTC/GMT+08:00", "UTC/GMT+08:00", "UTC/GMT+08:00", "UTC/GMT+08:00", "UTC/GMT+08:00", "UTC/GMT+08:45", "UTC/GMT+09:00", "UTC/GMT+09:00", "UTC/GMT+09:00", "UTC/GMT+09:00", "UTC/GMT+09:00", "UTC/GMT+09:30", "UTC/GMT+09:30", "UTC/GMT+10:00", "UTC/GMT+10:00", "UTC/GMT+10:00", "UTC/GMT+10:00", "UTC/GMT+10:00", "UTC/GMT+10:00", "UTC/GMT+11:00", "UTC/GMT+11:00", "UTC/GMT+11:00", "UTC/GMT+11:00", "UTC/GMT+11:00", "UTC/GMT+11:00", "UTC/GMT+12:00", "UTC/GMT+12:00", "UTC/GMT+12:00", "UTC/GMT+12:00", "UTC/GMT+12:45", "UTC/GMT+13:00", "UTC/GMT+13:00", "UTC/GMT+14:00"});

    /**
     * Holds literal English display texts, parallel to timezoneId_v3 with 93 entries. The text
     * formats vary: a zone name, a comma-separated list of cities, or "Zone name; City" with a
     * semicolon. Code should treat them as opaque labels, not split them. Example: index 25 pairs
     * Godthab with "Greenland Standard Time; Nuuk(Godthab)". These strings are separate from the
     * Integer values the lookup methods return, and nothing here links the two.
     */
    private static final List<String> timezoneDescription_v3 = CollectionsKt.listOf(new String[]{"Samoa Standard Time; Midway Is.", "Hawaii Standard Time", "Alaska Standard Time", "Pacific Time (US & Canada); Tijuana", "Arizona", "Chihuahua, Mazatlan", "Mountain Time (US & Canada)", "Central America Standard Time; Guatemala", "Central Time (US & Canada)", "Mexico City; Tegucigalpa", "Saskatchewan", "Bogota, Lima, Quito, Rio Branco", "Eastern Time (US & Canada)", "Indiana (East)", "Caracas", "Asuncion", "Atlantic Time (Canada)", "Cuiaba", "La Paz", "Manaus", "Santiago", "Newfoundland", "Brasilia, Sao Paulo", "Buenos Aires, Georgetown", "Cayenne, Fortaleza", "Greenland Standard Time; Nuuk(Godthab)", "Montevideo", "Mid-Atlantic Standard Time", "Azores Standard Time", "Cape Verde Is.", "Casablanca", "Greenwich Mean Time", "Dublin, Edinburgh, Lisbon, London", "Monrovia, Reykjavik", "Amsterdam, Berlin, Rome, Stockholm, Vienna", "Belgrade, Bratislava, Budapest, Prague", "Brussels, Copenhagen, Madrid, Paris", "Sarajevo, Skopie, Warsaw, Zagreb", "Western Africa Time", "Amman", "Athens, Bucharest", "Beirut", "Egypt Standard Time; Cairo", "Damascus", "Harare, Pretoria", "Helsinki, Kyiv, Riga, Sofia, Tallinn, Vilnius", "Israel Standard Time; Jerusalem", "Minsk", "Windhoek", "Central Africa Time", "Eastern Europe Standard Time", "Baghdad", "Istanbul", "Kaliningrad", "Kuwait, Riyadh", "Moscow, St. Petersburg, Kazan, Volgograd", "Nairobi", "Iran Standard Time; Tehran", "Abu Dhabi, Muscat", "Baku", "Tbilisi", "Yerevan", "Afghanistan Standard Time; Kabul", "Ekaterinburg", "Karachi, Islamabad, Tashkent", "Chennai, Kolkata, Mumbai", "Bombay, Calcutta, Madras, New Delhi, Colombo", "Kathmandu", "Almaty, Astana", "Novosibirsk", "Dhaka", "Yangon(Rangoon)", "Bangkok, Hanoi, Jakarta", "Krasnoyarsk", "Taipei", "Beijing, Chongqing, Hong Kong, Urumqi", "Irkutsk", "Ulaanbaatar", "Kuala Lumpur, Singapore", "Perth", "Tokyo, Osaka, Sapporo", "Seoul", "Yakutsk", "Adelaide", "Darwin", "Brisbane", "Melbourne, Sydney, Canberra", "Guam, Port Moresby", "Tasmania Standard Time; Hobart", "Vladivostok", "Magadan, Solomon Is., New Caledonia", "Auckland, Wellington", "Fiji, Kamchatka, Marshall Is."});
    /**
     * Holds 96 entries aligned to timezoneId_v4_3_4. Besides the three inserted rows, some shared
     * rows have different text from v3. Index 3 reads "Pacific Time (US & Baja California)" where
     * v3 has "Pacific Time (US & Canada); Tijuana", and the Mountain and Central rows (indices 6
     * and 9) also changed. So v3 text cannot be reused by shifting indices.
     */
    private static final List<String> timezoneDescription_v4_3_4 = CollectionsKt.listOf(new String[]{"Samoa Standard Time; Midway Is.", "Hawaii Standard Time", "Alaska Standard Time", "Pacific Time (US & Baja California)", "Arizona", "Chihuahua, Mazatlan", "Mountain Time (US & Kitikmeot, NU)", "Pacific Time (British Columbia)", "Central America Standard Time; Guatemala", "Central Time (US & Kivalliq, NU)", "Alberta Time / NWT Time", "Mexico City; Tegucigalpa", "Saskatchewan", "Bogota, Lima, Quito, Rio Branco", "Manitoba Time", "Eastern Time (US & Canada)", "Indiana (East)", "Caracas", "Asuncion", "Atlantic Time (Canada)", "Cuiaba", "La Paz", "Manaus", "Santiago", "Newfoundland", "Brasilia, Sao Paulo", "Buenos Aires, Georgetown", "Cayenne, Fortaleza", "Greenland Standard Time; Nuuk(Godthab)", "Montevideo", "Mid-Atlantic Standard Time", "Azores Standard Time", "Cape Verde Is.", "Casablanca", "Greenwich Mean Time", "Dublin, Edinburgh, Lisbon, London", "Monrovia, Reykjavik", "Amsterdam, Berlin, Rome, Stockholm, Vienna", "Belgrade, Bratislava, Budapest, Prague", "Brussels, Copenhagen, Madrid, Paris", "Sarajevo, Skopie, Warsaw, Zagreb", "Western Africa Time", "Amman", "Athens, Bucharest", "Beirut", "Egypt Standard Time; Cairo", "Damascus", "Harare, Pretoria", "Helsinki, Kyiv, Riga, Sofia, Tallinn, Vilnius", "Israel Standard Time; Jerusalem", "Minsk", "Windhoek", "Central Africa Time", "Eastern Europe Standard Time", "Baghdad", "Istanbul", "Kaliningrad", "Kuwait, Riyadh", "Moscow, St. Petersburg, Kazan, Volgograd", "Nairobi", "Iran Standard Time; Tehran", "Abu Dhabi, Muscat", "Baku", "Tbilisi", "Yerevan", "Afghanistan Standard Time; Kabul", "Ekaterinburg", "Karachi, Islamabad, Tashkent", "Chennai, Kolkata, Mumbai", "Bombay, Calcutta, Madras, New Delhi, Colombo", "Kathmandu", "Almaty, Astana", "Novosibirsk", "Dhaka", "Yangon(Rangoon)", "Bangkok, Hanoi, Jakarta", "Krasnoyarsk", "Taipei", "Beijing, Chongqing, Hong Kong, Urumqi", "Irkutsk", "Ulaanbaatar", "Kuala Lumpur, Singapore", "Perth", "Tokyo, Osaka, Sapporo", "Seoul", "Yakutsk", "Adelaide", "Darwin", "Brisbane", "Melbourne, Sydney, Canberra", "Guam, Port Moresby", "Tasmania Standard Time; Hobart", "Vladivostok", "Magadan, Solomon Is., New Caledonia", "Auckland, Wellington", "Fiji, Kamchatka, Marshall Is."});
    /**
     * Holds 141 texts aligned to timezoneId_v5. The array literal spans several source lines, but
     * the line breaks and the stray tab inside it do not affect the contents. A text can appear
     * inside more than one row: index 12 (Mazatlan) reads "La Paz(Mexico), Mazatlan" and index 32
     * (La_Paz) starts "Georgetown, La Paz(Bolivia)". So searching descriptions for a word is no
     * way to recover an id.
     */
    private static final List<String> timezoneDescription_v5 = CollectionsKt.listOf(new String[]{"International Date Line West", "American Samoa; Midway Is.", "Coordinated Universal Time-11", "Adak", "Hawaii Standard Time", "Marquesas Islands", "Alaska(Anchorage)", "Coordinated Universal Time-09", "Coordinated Universal Time-08", "Pacific Time (US & Canada); Tijuana", "Arizona", "Chihuahua","La Paz(Mexico), Mazatlan", "Mountain Time (US & Canada)", "Yukon", "Central America Standard Time", "Central Time (US & Canada)", "Easter Island","El Salvador", "Mexico City, Monterrey, Guadalajara", "Saskatchewan", "Tegucigalpa", "Bogota, Lima, Quito, Rio Branco", "Chetumal", "Eastern Time (US & Canada)", "Haiti", "Havana", "Indiana (East)",
            "Asuncion", "Atlantic Time (Canada)", "Caracas", "Cuiaba", "Georgetown, La Paz(Bolivia), Manaus, San Juan(Puerto Rico)", "Santiago", "Turks and Caicos", "Newfoundland", "Araguaina", "Brasilia, Sao Paulo, Salvador(Brazil)", "Buenos Aires", "Cayenne, Fortaleza", "Montevideo", "Punta Arenas", "Saint Pierre and Miquelon", "Coordinated Universal Time-02", "Greenland(Nuuk)",	"Azores", "Cabo Verde Is.", "Coordinated Universal Time / Greenwich Mean Time", "Casablanca", "Dublin","London, Edinburgh", "Lisbon", "Monrovia, Reykjavik", "Sao Tome", "Amsterdam, Berlin, Bern, Rome, Stockholm, Vienna",
            "Belgrade, Bratislava, Budapest, Ljubljana, Prague", "Brussels, Copenhagen, Madrid, Paris", "Sarajevo, Skopje, Warsaw, Zagreb", "Western Africa Time", "Athens, Bucharest", "Beirut","Cairo", "Central Africa Time, Juba, Harare", "Chisinau", "Gaza, Hebron", "Helsinki, Kyiv, Riga, Sofia, Tallinn, Vilnius", "Johannesburg, Pretoria", "Jerusalem", "Kaliningrad", "Khartoum", "Tripoli", "Windhoek", "Amman", "Baghdad", "Damascus", "Istanbul", "Kuwait, Riyadh", "Minsk", "Moscow, St. Petersburg, Kazan, Volgograd", "Nairobi", "Tehran", "Abu Dhabi, Dubai, Muscat", "Astrakhan, Ulyanovsk", "Baku", "Izhevsk, Samara",
            "Port Louis", "Saratov", "Tbilisi", "Yerevan", "Kabul", "Ashgabat, Tashkent",
            "Ekaterinburg", "Islamabad, Karachi, Tashkent", "Chennai, Kolkata, Mumbai, New Delhi", "Colombo, Sri Jayawardenepura", "Kathmandu", "Almaty, Astana", "Bishkek", "Dhaka","Omsk", "Yangon(Rangoon)", "Bangkok, Hanoi, Jakarta", "Barnaul, Gorno-Altaysk", "Hovd", "Krasnoyarsk", "Novosibirsk", "Tomsk", "Beijing, Chongqing, Hong Kong, Urumqi", "Irkutsk", "Kuala Lumpur, Singapore", "Perth", "Taipei", "Ulaanbaatar", "Eucla", "Chita", "Pyongyang", "Seoul", "Tokyo, Osaka, Sapporo",
            "Yakutsk", "Adelaide", "Darwin", "Brisbane", "Canberra, Sydney, Melbourne", "Guam, Port Moresby", "Hobart", "Lord Howe Island", "Vladivostok", "Bougainville", "Magadan, Chokurdakh", "Norfolk Island", "New Caledonia", "Sakhalin", "Solomon Island", "Anadyr, Petropavlovsk-Kamchatsky", "Auckland, Wellington", "Coordinated Universal Time+12", "Fiji, Marshall Is.", "Chatham Islands",
            "Nuku'alofa", "Samoa", "Kiritimati Island"});
    /**
     * Holds 144 texts aligned to timezoneId_v5_1_5. It is the v5 text plus "Pacific Time (British
     * Columbia)" at 14, "Alberta Time / NWT Time" at 18 and "Manitoba Time" at 27. The Pacific,
     * Mountain and Central rows also use the v4_3_4 wording, so index 9 reads "Pacific Time (US &
     * Baja California)" while v5 index 9 reads "Pacific Time (US & Canada); Tijuana".
     */
    private static final List<String> timezoneDescription_v5_1_5 = CollectionsKt.listOf(new String[]{"International Date Line West", "American Samoa; Midway Is.", "Coordinated Universal Time-11", "Adak", "Hawaii Standard Time", "Marquesas Islands", "Alaska(Anchorage)", "Coordinated Universal Time-09", "Coordinated Universal Time-08", "Pacific Time (US & Baja California)", "Arizona", "Chihuahua","La Paz(Mexico), Mazatlan", "Mountain Time (US & Kitikmeot, NU)", "Pacific Time (British Columbia)", "Yukon", "Central America Standard Time", "Central Time (US & Kivalliq, NU)", "Alberta Time / NWT Time", "Easter Island","El Salvador", "Mexico City, Monterrey, Guadalajara", "Saskatchewan", "Tegucigalpa", "Bogota, Lima, Quito, Rio Branco", "Chetumal", "Eastern Time (US & Canada)", "Manitoba Time", "Haiti", "Havana", "Indiana (East)",
            "Asuncion", "Atlantic Time (Canada)", "Caracas", "Cuiaba", "Georgetown, La Paz(Bolivia), Manaus, San Juan(Puerto Rico)", "Santiago", "Turks and Caicos", "Newfoundland", "Araguaina", "Brasilia, Sao Paulo, Salvador(Brazil)", "Buenos Aires", "Cayenne, Fortaleza", "Montevideo", "Punta Arenas", "Saint Pierre and Miquelon", "Coordinated Universal Time-02", "Greenland(Nuuk)",	"Azores", "Cabo Verde Is.", "Coordinated Universal Time / Greenwich Mean Time", "Casablanca", "Dublin","London, Edinburgh", "Lisbon", "Monrovia, Reykjavik", "Sao Tome", "Amsterdam, Berlin, Bern, Rome, Stockholm, Vienna",
            "Belgrade, Bratislava, Budapest, Ljubljana, Prague", "Brussels, Copenhagen, Madrid, Paris", "Sarajevo, Skopje, Warsaw, Zagreb", "Western Africa Time", "Athens, Bucharest", "Beirut","Cairo", "Central Africa Time, Juba, Harare", "Chisinau", "Gaza, Hebron", "Helsinki, Kyiv, Riga, Sofia, Tallinn, Vilnius", "Johannesburg, Pretoria", "Jerusalem", "Kaliningrad", "Khartoum", "Tripoli", "Windhoek", "Amman", "Baghdad", "Damascus", "Istanbul", "Kuwait, Riyadh", "Minsk", "Moscow, St. Petersburg, Kazan, Volgograd", "Nairobi", "Tehran", "Abu Dhabi, Dubai, Muscat", "Astrakhan, Ulyanovsk", "Baku", "Izhevsk, Samara",
            "Port Louis", "Saratov", "Tbilisi", "Yerevan", "Kabul", "Ashgabat, Tashkent",
            "Ekaterinburg", "Islamabad, Karachi, Tashkent", "Chennai, Kolkata, Mumbai, New Delhi", "Colombo, Sri Jayawardenepura", "Kathmandu", "Almaty, Astana", "Bishkek", "Dhaka","Omsk", "Yangon(Rangoon)", "Bangkok, Hanoi, Jakarta", "Barnaul, Gorno-Altaysk", "Hovd", "Krasnoyarsk", "Novosibirsk", "Tomsk", "Beijing, Chongqing, Hong Kong, Urumqi", "Irkutsk", "Kuala Lumpur, Singapore", "Perth", "Taipei", "Ulaanbaatar", "Eucla", "Chita", "Pyongyang", "Seoul", "Tokyo, Osaka, Sapporo",
            "Yakutsk", "Adelaide", "Darwin", "Brisbane", "Canberra, Sydney, Melbourne", "Guam, Port Moresby", "Hobart", "Lord Howe Island", "Vladivostok", "Bougainville", "Magadan, Chokurdakh", "Norfolk Island", "New Caledonia", "Sakhalin", "Solomon Island", "Anadyr, Petropavlovsk-Kamchatsky", "Auckland, Wellington", "Coordinated Universal Time+12", "Fiji, Marshall Is.", "Chatham Islands",
            "Nuku'alofa", "Samoa", "Kiritimati Island"});

    /**
     * Private so that INSTANCE stays the only object. The empty body matters because it runs
     * during static initialization, before the list fields are assigned.
     */
    private TimezoneDefine() {}

    /**
     * Returns the static field itself, so every call hands back the same 93-element list object.
     * Read it alongside getTimezoneId_v3 and getTimezoneOffset_v3 at matching indices. Any change
     * a caller made to the returned list would be seen by all other callers.
     */
    public final List<String> getTimezoneDescription_v3() {
        return timezoneDescription_v3;
    }

    /**
     * Returns the shared 96-element description list for the v4_3_4 generation. Pair it by index
     * with getTimezoneId_v4_3_4, not with the v3 ids, because the three inserted rows shift every
     * later position.
     */
    public final List<String> getTimezoneDescription_v4_3_4() {
        return timezoneDescription_v4_3_4;
    }

    /**
     * Returns the shared 141-element v5 description list. Its length and order must stay equal to
     * getTimezoneId_v5 and getTimezoneOffset_v5, or rows built by index will mix entries.
     */
    public final List<String> getTimezoneDescription_v5() {
        return timezoneDescription_v5;
    }

    /**
     * Returns the shared 144-element v5_1_5 description list, aligned with getTimezoneId_v5_1_5.
     * Reading it with the v5 ids would show the wrong text for every row from index 14 on, because
     * of the three inserted rows.
     */
    public final List<String> getTimezoneDescription_v5_1_5() {
        return timezoneDescription_v5_1_5;
    }

    /**
     * Returns the 93 v3 ids. Each of them has a case label in
     * getTimezoneDescriptionV3MessageResourceId, so that lookup returns a non-null value for every
     * element here.
     */
    public final List<String> getTimezoneId_v3() {

        return timezoneId_v3;
    }

    /**
     * Returns the 96 v4_3_4 ids. getTimezoneDescriptionV434MessageResourceId has case labels only
     * for the 93 ids shared with v3. So Vancouver, Edmonton and Winnipeg from this list reach its
     * default branch, and callers get null for them.
     */
    public final List<String> getTimezoneId_v4_3_4() {
        return timezoneId_v4_3_4;
    }

    /**
     * Returns the 141 v5 ids, which are the keys that getTimezoneDescriptionV5MessageResourceId
     * matches. None of the v3-only keys such as GMT, EET or Godthab appear here.
     */
    public final List<String> getTimezoneId_v5() {
        return timezoneId_v5;
    }

    /**
     * Returns the 144 v5_1_5 ids. getTimezoneDescriptionV515MessageResourceId has labels for
     * these, including Vancouver, Edmonton and Winnipeg, which the v5 lookup lacks.
     */
    public final List<String> getTimezoneId_v5_1_5() {
        return timezoneId_v5_1_5;
    }

    /**
     * Returns the shared v3 offset labels. Expect both the "GMT±HH:MM" form and the bare "GMT"
     * form when parsing or displaying them.
     */
    public final List<String> getTimezoneOffset_v3() {
        return timezoneOffset_v3;
    }

    /**
     * Returns the shared 96-element v4_3_4 offset labels, aligned with getTimezoneId_v4_3_4. They
     * use the same formats as the v3 list.
     */
    public final List<String> getTimezoneOffset_v4_3_4() {
        return timezoneOffset_v4_3_4;
    }

    /**
     * Returns the shared 141-element v5 offset labels, which use the "UTC/GMT" prefix. The UTC row
     * has no sign or digits after that prefix.
     */
    public final List<String> getTimezoneOffset_v5() {
        return timezoneOffset_v5;
    }

    /**
     * Returns the shared 144-element v5_1_5 offset labels, aligned with getTimezoneId_v5_1_5.
     */
    public final List<String> getTimezoneOffset_v5_1_5() {
        return timezoneOffset_v5_1_5;
    }

    /**
     * Maps a v3 id to a boxed Integer constant, or to null when the id has no label. Matching is
     * an exact, case-sensitive String switch, which compares hashCode and then equals. So "Tokyo"
     * returns 2131888421, while "tokyo" or " Tokyo" returns null. The return type is Integer, not
     * int, so callers must check for null before unboxing, or they get a NullPointerException for
     * any unmatched id.
     */
    public final Integer getTimezoneDescriptionV3MessageResourceId(String timezoneId) {
        // The Kotlin runtime check rejects a null argument with an exception that names the
        // parameter "timezoneId". Without it, a null would still fail, because a Java switch on a
        // null String throws NullPointerException, but with no parameter name in the message.
        Intrinsics.checkNotNullParameter(timezoneId, "timezoneId");
        // Each label returns straight away, so there is no fall-through and the order of cases
        // does not affect the result. The compiler rejects duplicate labels, so an id can be added
        // only once.
        switch (timezoneId) {
            case "Harare":
                return Integer.valueOf(2131888383);
            case "Hobart":
                return Integer.valueOf(2131888419);
            case "Sarajevo":
                return Integer.valueOf(2131888415);
            case "Caracas":
                return Integer.valueOf(2131888362);
            case "Cayenne":
                return Integer.valueOf(2131888364);
            case "Kuwait":
                return Integer.valueOf(2131888396);
            case "La_Paz":
                return Integer.valueOf(2131888397);
            case "Luanda":
                return Integer.valueOf(2131888424);
            case "Manaus":
                return Integer.valueOf(2131888399);
            case "Midway":
                return Integer.valueOf(2131888413);
            case "Moscow":
                return Integer.valueOf(2131888408);
            case "Muscat":
                return Integer.valueOf(2131888336);
            case "Regina":
                return Integer.valueOf(2131888416);
            case "Buenos_Aires":
                return Integer.valueOf(2131888360);
            case "Melbourne":
                return Integer.valueOf(2131888400);
            case "Magadan":
                return Integer.valueOf(2131888398);
            case "Taipei":
                return Integer.valueOf(2131888418);
            case "Tehran":
                return Integer.valueOf(2131888387);
            case "Colombo":
                return Integer.valueOf(2131888356);
            // "Rangoon" exists only in the v3 and v4_3_4 id lists. The v5 lists spell it "Yangon",
            // which this method does not match.
            case "Rangoon":
                return Integer.valueOf(2131888427);
            case "Chongqing":
                return Integer.valueOf(2131888352);
            case "Adelaide":
                return Integer.valueOf(2131888337);
            case "Krasnoyarsk":
                return Integer.valueOf(2131888394);
            case "Windhoek":
                return Integer.valueOf(2131888425);
            case "Nairobi":
                return Integer.valueOf(2131888406);
            case "Kaliningrad":
                return Integer.valueOf(2131888391);
            case "Helsinki":
                return Integer.valueOf(2131888385);
            case "Nipigon":
                return Integer.valueOf(2131888376);
            case "Irkutsk":
                return Integer.valueOf(2131888388);
            case "Noronha":
                return Integer.valueOf(2131888402);
            case "Honolulu":
                return Integer.valueOf(2131888384);
            case "Monrovia":
                return Integer.valueOf(2131888404);
            case "Asuncion":
                return Integer.valueOf(2131888344);
            case "Lubumbashi":
                return Integer.valueOf(2131888365);
            // "EET" is an id only in the v3 and v4_3_4 lists. Passing it to either v5 lookup
            // returns null.
            case "EET":
                return Integer.valueOf(2131888375);
            // Matches the v3 id "GMT", whose offset row is the bare "GMT" label. The v5 lists have
            // no such id and use "UTC" instead.
            case "GMT":
                return Integer.valueOf(2131888381);
            case "Baku":
                return Integer.valueOf(2131888350);
            case "Fiji":
                return Integer.valueOf(2131888379);
            case "Guam":
                return Integer.valueOf(2131888382);
            case "Amman":
                return Integer.valueOf(2131888341);
            case "Cairo":
                return Integer.valueOf(2131888377);
            case "Dhaka":
                return Integer.valueOf(2131888373);
            case "Kabul":
                return Integer.valueOf(2131888338);
            case "Minsk":
                return Integer.valueOf(2131888403);
            case "Perth":
                return Integer.valueOf(2131888412);
            case "Seoul":
                return Integer.valueOf(2131888417);
            case "Tokyo":
                return Integer.valueOf(2131888421);
            case "Sao_Paulo":
                return Integer.valueOf(2131888357);
            case "Tbilisi":
                return Integer.valueOf(2131888420);
            case "Yakutsk":
                return Integer.valueOf(2131888426);
            case "Brisbane":
                return Integer.valueOf(2131888358);
            case "Montevideo":
                return Integer.valueOf(2131888405);
            case "Tijuana":
                return Integer.valueOf(2131888411);
            case "Cape_Verde":
                return Integer.valueOf(2131888361);
            case "Yerevan":
                return Integer.valueOf(2131888428);
            case "Blanc-Sablon":
                return Integer.valueOf(2131888346);
            case "Singapore":
                return Integer.valueOf(2131888395);
            case "Brussels":
                return Integer.valueOf(2131888359);
            case "Novosibirsk":
                return Integer.valueOf(2131888410);
            case "Karachi":
                return Integer.valueOf(2131888392);
            case "Indianapolis":
                return Integer.valueOf(2131888386);
            case "Istanbul":
                return Integer.valueOf(2131888390);
            case "Yekaterinburg":
                return Integer.valueOf(2131888378);
            case "Jerusalem":
                return Integer.valueOf(2131888389);
            case "Auckland":
                return Integer.valueOf(2131888347);
            case "Phoenix":
                return Integer.valueOf(2131888343);
            case "Kolkata":
                return Integer.valueOf(2131888368);
            case "St_Johns":
                return Integer.valueOf(2131888409);
            case "Baghdad":
                return Integer.valueOf(2131888349);
            case "Bangkok":
                return Integer.valueOf(2131888351);
            case "Vladivostok":
                return Integer.valueOf(2131888423);
            case "Damascus":
                return Integer.valueOf(2131888371);
            case "Belgrade":
                return Integer.valueOf(2131888354);
            case "CST6CDT":
                return Integer.valueOf(2131888367);
            case "Chihuahua":
                return Integer.valueOf(2131888369);
            // "Godthab" is the v3 and v4_3_4 spelling. The v5 lists use "Nuuk" instead, and this
            // method has no label for it.
            case "Godthab":
                return Integer.valueOf(2131888380);
            case "Amsterdam":
                return Integer.valueOf(2131888342);
            case "Guatemala":
                return Integer.valueOf(2131888366);
            case "Ulaanbaatar":
                return Integer.valueOf(2131888422);
            case "Anchorage":
                return Integer.valueOf(2131888339);
            case "Almaty":
                return Integer.valueOf(2131888340);
            case "Athens":
                return Integer.valueOf(2131888345);
            case "Azores":
                return Integer.valueOf(2131888348);
            case "Beirut":
                return Integer.valueOf(2131888353);
            case "Bogota":
                return Integer.valueOf(2131888355);
            case "Cuiaba":
                return Integer.valueOf(2131888370);
            case "Darwin":
                return Integer.valueOf(2131888372);
            case "Dublin":
                return Integer.valueOf(2131888374);
            case "Santiago":
                return Integer.valueOf(2131888414);
            case "MST7MDT":
                return Integer.valueOf(2131888407);
            case "Kathmandu":
                return Integer.valueOf(2131888393);
            case "Mexico_City":
                return Integer.valueOf(2131888401);
            case "Casablanca":
                return Integer.valueOf(2131888363);
            // Reached by any string not listed above, including ids from the v5 generations such
            // as "Nuuk", "UTC", "GMT-12" or "Vancouver".
            default:
                return null;
        }
    }

    /**
     * Has the same 93 labels as the v3 lookup but returns different constants. "Tokyo" gives
     * 2131888514 here and 2131888421 from the v3 method. So the lookup must match the generation
     * of the list the id came from. The null check, exact matching and null default work the same
     * way as in the v3 method.
     */
    public final Integer getTimezoneDescriptionV434MessageResourceId(String timezoneId) {
        // Rejects null before the switch, with a message that names "timezoneId".
        Intrinsics.checkNotNullParameter(timezoneId, "timezoneId");
        switch (timezoneId) {
            case "Harare":
                return Integer.valueOf(2131888476);
            case "Hobart":
                return Integer.valueOf(2131888512);
            case "Sarajevo":
                return Integer.valueOf(2131888508);
            case "Caracas":
                return Integer.valueOf(2131888455);
            case "Cayenne":
                return Integer.valueOf(2131888457);
            case "Kuwait":
                return Integer.valueOf(2131888489);
            case "La_Paz":
                return Integer.valueOf(2131888490);
            case "Luanda":
                return Integer.valueOf(2131888517);
            case "Manaus":
                return Integer.valueOf(2131888492);
            case "Midway":
                return Integer.valueOf(2131888506);
            case "Moscow":
                return Integer.valueOf(2131888501);
            case "Muscat":
                return Integer.valueOf(2131888429);
            case "Regina":
                return Integer.valueOf(2131888509);
            case "Buenos_Aires":
                return Integer.valueOf(2131888453);
            case "Melbourne":
                return Integer.valueOf(2131888493);
            case "Magadan":
                return Integer.valueOf(2131888491);
            case "Taipei":
                return Integer.valueOf(2131888511);
            case "Tehran":
                return Integer.valueOf(2131888480);
            case "Colombo":
                return Integer.valueOf(2131888449);
            case "Rangoon":
                return Integer.valueOf(2131888520);
            case "Chongqing":
                return Integer.valueOf(2131888445);
            case "Adelaide":
                return Integer.valueOf(2131888430);
            case "Krasnoyarsk":
                return Integer.valueOf(2131888487);
            case "Windhoek":
                return Integer.valueOf(2131888518);
            case "Nairobi":
                return Integer.valueOf(2131888499);
            case "Kaliningrad":
                return Integer.valueOf(2131888484);
            case "Helsinki":
                return Integer.valueOf(2131888478);
            // "Nipigon" is a v3 and v4_3_4 id only, so both v5 lookups return null for it.
            case "Nipigon":
                return Integer.valueOf(2131888469);
            case "Irkutsk":
                return Integer.valueOf(2131888481);
            case "Noronha":
                return Integer.valueOf(2131888495);
            case "Honolulu":
                return Integer.valueOf(2131888477);
            case "Monrovia":
                return Integer.valueOf(2131888497);
            case "Asuncion":
                return Integer.valueOf(2131888437);
            case "Lubumbashi":
                return Integer.valueOf(2131888458);
            case "EET":
                return Integer.valueOf(2131888468);
            case "GMT":
                return Integer.valueOf(2131888474);
            case "Baku":
                return Integer.valueOf(2131888443);
            case "Fiji":
                return Integer.valueOf(2131888472);
            case "Guam":
                return Integer.valueOf(2131888475);
            case "Amman":
                return Integer.valueOf(2131888434);
            case "Cairo":
                return Integer.valueOf(2131888470);
            case "Dhaka":
                return Integer.valueOf(2131888466);
            case "Kabul":
                return Integer.valueOf(2131888431);
            case "Minsk":
                return Integer.valueOf(2131888496);
            case "Perth":
                return Integer.valueOf(2131888505);
            case "Seoul":
                return Integer.valueOf(2131888510);
            case "Tokyo":
                return Integer.valueOf(2131888514);
            case "Sao_Paulo":
                return Integer.valueOf(2131888450);
            case "Tbilisi":
                return Integer.valueOf(2131888513);
            case "Yakutsk":
                return Integer.valueOf(2131888519);
            case "Brisbane":
                return Integer.valueOf(2131888451);
            case "Montevideo":
                return Integer.valueOf(2131888498);
            case "Tijuana":
                return Integer.valueOf(2131888504);
            case "Cape_Verde":
                return Integer.valueOf(2131888454);
            case "Yerevan":
                return Integer.valueOf(2131888521);
            case "Blanc-Sablon":
                return Integer.valueOf(2131888439);
            case "Singapore":
                return Integer.valueOf(2131888488);
            case "Brussels":
                return Integer.valueOf(2131888452);
            case "Novosibirsk":
                return Integer.valueOf(2131888503);
            case "Karachi":
                return Integer.valueOf(2131888485);
            case "Indianapolis":
                return Integer.valueOf(2131888479);
            case "Istanbul":
                return Integer.valueOf(2131888483);
            case "Yekaterinburg":
                return Integer.valueOf(2131888471);
            case "Jerusalem":
                return Integer.valueOf(2131888482);
            case "Auckland":
                return Integer.valueOf(2131888440);
            case "Phoenix":
                return Integer.valueOf(2131888436);
            case "Kolkata":
                return Integer.valueOf(2131888461);
            case "St_Johns":
                return Integer.valueOf(2131888502);
            case "Baghdad":
                return Integer.valueOf(2131888442);
            case "Bangkok":
                return Integer.valueOf(2131888444);
            case "Vladivostok":
                return Integer.valueOf(2131888516);
            case "Damascus":
                return Integer.valueOf(2131888464);
            case "Belgrade":
                return Integer.valueOf(2131888447);
            case "CST6CDT":
                return Integer.valueOf(2131888460);
            case "Chihuahua":
                return Integer.valueOf(2131888462);
            case "Godthab":
                return Integer.valueOf(2131888473);
            case "Amsterdam":
                return Integer.valueOf(2131888435);
            case "Guatemala":
                return Integer.valueOf(2131888459);
            case "Ulaanbaatar":
                return Integer.valueOf(2131888515);
            case "Anchorage":
                return Integer.valueOf(2131888432);
            case "Almaty":
                return Integer.valueOf(2131888433);
            case "Athens":
                return Integer.valueOf(2131888438);
            case "Azores":
                return Integer.valueOf(2131888441);
            case "Beirut":
                return Integer.valueOf(2131888446);
            case "Bogota":
                return Integer.valueOf(2131888448);
            case "Cuiaba":
                return Integer.valueOf(2131888463);
            case "Darwin":
                return Integer.valueOf(2131888465);
            case "Dublin":
                return Integer.valueOf(2131888467);
            case "Santiago":
                return Integer.valueOf(2131888507);
            case "MST7MDT":
                return Integer.valueOf(2131888500);
            case "Kathmandu":
                return Integer.valueOf(2131888486);
            case "Mexico_City":
                return Integer.valueOf(2131888494);
            case "Casablanca":
                return Integer.valueOf(2131888456);
            // Besides ids from other generations, the v4_3_4 ids Vancouver, Edmonton and Winnipeg
            // also end here, because no case above names them.
            default:
                return null;
        }
    }

    /**
     * Maps the 144 v5_1_5 ids to boxed Integer constants, with null for anything else. The method
     * is defined before the v5 lookup, but that order does not matter. Its values differ from the
     * v5 lookup for the same id, so "Tokyo" gives 2131888654 here and 2131888795 from the v5
     * method.
     */
    public final Integer getTimezoneDescriptionV515MessageResourceId(String timezoneId) {
        // Same null guard as the other lookups: a null id throws before the switch, and the
        // message names the parameter.
        Intrinsics.checkNotNullParameter(timezoneId, "timezoneId");
        switch (timezoneId) {
            case "Havana":
                return Integer.valueOf(2131888593);
            case "Hobart":
                return Integer.valueOf(2131888596);
            case "Caracas":
                return Integer.valueOf(2131888558);
            case "Cayenne":
                return Integer.valueOf(2131888560);
            case "Whitehorse":
                return Integer.valueOf(2131888665);
            case "La_Paz":
                return Integer.valueOf(2131888589);
            case "Lisbon":
                return Integer.valueOf(2131888615);
            case "London":
                return Integer.valueOf(2131888616);
            case "Midway":
                return Integer.valueOf(2131888528);
            case "Moscow":
                return Integer.valueOf(2131888625);
            case "Noumea":
                return Integer.valueOf(2131888628);
            case "Tegucigalpa":
                return Integer.valueOf(2131888652);
            case "Grand_Turk":
                return Integer.valueOf(2131888657);
            case "Chatham":
                return Integer.valueOf(2131888564);
            case "Regina":
                return Integer.valueOf(2131888647);
            case "Riyadh":
                return Integer.valueOf(2131888613);
            case "Buenos_Aires":
                return Integer.valueOf(2131888554);
            case "Melbourne":
                return Integer.valueOf(2131888557);
            case "Samara":
                return Integer.valueOf(2131888603);
            case "Magadan":
                return Integer.valueOf(2131888618);
            case "Taipei":
                return Integer.valueOf(2131888650);
            case "Tehran":
                return Integer.valueOf(2131888653);
            // "Vancouver" has a label in this lookup but not in the v5 or v4_3_4 lookups, so the
            // same string gives 2131888634 here and null there.
            case "Vancouver":
                return Integer.valueOf(2131888634);
            case "Khartoum":
                return Integer.valueOf(2131888609);
            case "Warsaw":
                return Integer.valueOf(2131888645);
            case "Colombo":
                return Integer.valueOf(2131888570);
            case "Yangon":
                return Integer.valueOf(2131888663);
            case "Bougainville":
                return Integer.valueOf(2131888550);
            case "Araguaina":
                return Integer.valueOf(2131888532);
            case "El_Salvador":
                return Integer.valueOf(2131888585);
            case "Miquelon":
                return Integer.valueOf(2131888640);
            case "Adelaide":
                return Integer.valueOf(2131888524);
            case "Krasnoyarsk":
                return Integer.valueOf(2131888611);
            case "Windhoek":
                return Integer.valueOf(2131888661);
            // "Winnipeg" is matched only by this lookup. The v5 and v4_3_4 lookups reach their
            // default and return null for it.
            case "Winnipeg":
                return Integer.valueOf(2131888619);
            case "Nairobi":
                return Integer.valueOf(2131888627);
            case "Kaliningrad":
                return Integer.valueOf(2131888607);
            case "Saratov":
                return Integer.valueOf(2131888646);
            case "EST5EDT":
                return Integer.valueOf(2131888583);
            case "Helsinki":
                return Integer.valueOf(2131888595);
            case "Shanghai":
                return Integer.valueOf(2131888545);
            case "Ashgabat":
                return Integer.valueOf(2131888534);
            case "Irkutsk":
                return Integer.valueOf(2131888600);
            case "Norfolk":
                return Integer.valueOf(2131888630);
            case "Honolulu":
                return Integer.valueOf(2131888594);
            case "Mauritius":
                return Integer.valueOf(2131888637);
            case "Monrovia":
                return Integer.valueOf(2131888623);
            case "Asuncion":
                return Integer.valueOf(2131888536);
            case "EST":
                return Integer.valueOf(2131888566);
            // Matches the id "UTC", whose v5_1_5 offset row at index 50 is the digit-free
            // "UTC/GMT".
            case "UTC":
                return Integer.valueOf(2131888576);
            case "Adak":
                return Integer.valueOf(2131888523);
            case "Apia":
                return Integer.valueOf(2131888642);
            case "Baku":
                return Integer.valueOf(2131888542);
            case "Fiji":
                return Integer.valueOf(2131888587);
            case "Gaza":
                return Integer.valueOf(2131888588);
            case "Guam":
                return Integer.valueOf(2131888591);
            case "Hovd":
                return Integer.valueOf(2131888597);
            case "Juba":
                return Integer.valueOf(2131888561);
            case "Nuuk":
                return Integer.valueOf(2131888590);
            case "Omsk":
                return Integer.valueOf(2131888633);
            case "Amman":
                return Integer.valueOf(2131888529);
            case "Cairo":
                return Integer.valueOf(2131888556);
            case "Chita":
                return Integer.valueOf(2131888569);
            case "Dhaka":
                return Integer.valueOf(2131888580);
            case "Dubai":
                return Integer.valueOf(2131888522);
            case "Eucla":
                return Integer.valueOf(2131888586);
            // Id strings like "GMT-2" are compared as literal text and never parsed. So "GMT-02"
            // or "GMT-2:00" returns null even though the numbers are the same.
            case "GMT-2":
                return Integer.valueOf(2131888571);
            case "GMT-8":
                return Integer.valueOf(2131888572);
            case "GMT-9":
                return Integer.valueOf(2131888573);
            case "Kabul":
                return Integer.valueOf(2131888606);
            case "Lagos":
                return Integer.valueOf(2131888660);
            case "Minsk":
                return Integer.valueOf(2131888622);
            case "Perth":
                return Integer.valueOf(2131888636);
            case "Seoul":
                return Integer.valueOf(2131888648);
            case "Tokyo":
                return Integer.valueOf(2131888654);
            case "Tomsk":
                return Integer.valueOf(2131888655);
            case "Sao_Paulo":
                return Integer.valueOf(2131888551);
            case "Tbilisi":
                return Integer.valueOf(2131888651);
            case "Punta_Arenas":
                return Integer.valueOf(2131888638);
            case "Yakutsk":
                return Integer.valueOf(2131888662);
            case "Astrakhan":
                return Integer.valueOf(2131888535);
            case "Brisbane":
                return Integer.valueOf(2131888552);
            case "Montevideo":
                return Integer.valueOf(2131888624);
            case "Tijuana":
                return Integer.valueOf(2131888635);
            case "Cape_Verde":
                return Integer.valueOf(2131888555);
            case "Yerevan":
                return Integer.valueOf(2131888664);
            case "Singapore":
                return Integer.valueOf(2131888612);
            case "Mazatlan":
                return Integer.valueOf(2131888614);
            case "Pyongyang":
                return Integer.valueOf(2131888639);
            case "Tongatapu":
                return Integer.valueOf(2131888632);
            case "Kiritimati":
                return Integer.valueOf(2131888610);
            case "Tripoli":
                return Integer.valueOf(2131888656);
            case "Brussels":
                return Integer.valueOf(2131888553);
            case "Novosibirsk":
                return Integer.valueOf(2131888631);
            case "Karachi":
                return Integer.valueOf(2131888601);
            case "Indianapolis":
                return Integer.valueOf(2131888598);
            case "Istanbul":
                return Integer.valueOf(2131888602);
            case "Yekaterinburg":
                return Integer.valueOf(2131888584);
            case "Jerusalem":
                return Integer.valueOf(2131888604);
            case "Auckland":
                return Integer.valueOf(2131888539);
            case "Phoenix":
                return Integer.valueOf(2131888533);
            case "Kolkata":
                return Integer.valueOf(2131888565);
            case "Johannesburg":
                return Integer.valueOf(2131888605);
            case "Marquesas":
                return Integer.valueOf(2131888620);
            case "St_Johns":
                return Integer.valueOf(2131888629);
            case "Lord_Howe":
                return Integer.valueOf(2131888617);
            case "Baghdad":
                return Integer.valueOf(2131888541);
            case "Bangkok":
                return Integer.valueOf(2131888543);
            case "Barnaul":
                return Integer.valueOf(2131888544);
            case "Bermuda":
                return Integer.valueOf(2131888538);
            case "Vladivostok":
                return Integer.valueOf(2131888659);
            case "Port-au-Prince":
                return Integer.valueOf(2131888592);
            case "Bishkek":
                return Integer.valueOf(2131888548);
            case "Damascus":
                return Integer.valueOf(2131888578);
            case "Belgrade":
                return Integer.valueOf(2131888547);
            case "Chisinau":
                return Integer.valueOf(2131888568);
            // "Edmonton" is the third id that only the v5_1_5 lookup recognizes among the v5
            // generations.
            case "Edmonton":
                return Integer.valueOf(2131888526);
            case "CST6CDT":
                return Integer.valueOf(2131888563);
            case "Chihuahua":
                return Integer.valueOf(2131888567);
            case "Guatemala":
                return Integer.valueOf(2131888562);
            case "Ulaanbaatar":
                return Integer.valueOf(2131888658);
            case "Anchorage":
                return Integer.valueOf(2131888525);
            case "Almaty":
                return Integer.valueOf(2131888527);
            case "Anadyr":
                return Integer.valueOf(2131888531);
            case "Athens":
                return Integer.valueOf(2131888537);
            case "Sakhalin":
                return Integer.valueOf(2131888641);
            case "Azores":
                return Integer.valueOf(2131888540);
            case "Beirut":
                return Integer.valueOf(2131888546);
            case "Berlin":
                return Integer.valueOf(2131888530);
            case "Bogota":
                return Integer.valueOf(2131888549);
            case "Cuiaba":
                return Integer.valueOf(2131888577);
            case "Darwin":
                return Integer.valueOf(2131888579);
            case "Dublin":
                return Integer.valueOf(2131888581);
            case "Easter":
                return Integer.valueOf(2131888582);
            case "Santiago":
                return Integer.valueOf(2131888643);
            case "MST7MDT":
                return Integer.valueOf(2131888626);
            case "Sao_Tome":
                return Integer.valueOf(2131888644);
            case "Guadalcanal":
                return Integer.valueOf(2131888649);
            case "Kathmandu":
                return Integer.valueOf(2131888608);
            case "Mexico_City":
                return Integer.valueOf(2131888621);
            // Matches the literal "GMT+12". The plus sign is part of the label, and nothing
            // converts it to a numeric offset.
            case "GMT+12":
                return Integer.valueOf(2131888575);
            case "GMT-11":
                return Integer.valueOf(2131888574);
            case "GMT-12":
                return Integer.valueOf(2131888599);
            case "Casablanca":
                return Integer.valueOf(2131888559);
            // No label here matches a v3-only key such as GMT, EET, Godthab or Rangoon, so passing
            // one returns null.
            default:
                return null;
        }
    }

    /**
     * Maps the 141 v5 ids to boxed Integer constants. It has no labels for Vancouver, Edmonton or
     * Winnipeg, so an id taken from the v5_1_5 list can return null here. Values differ from the
     * v5_1_5 lookup, for example "UTC" gives 2131888719 here and 2131888576 there.
     */
    public final Integer getTimezoneDescriptionV5MessageResourceId(String timezoneId) {
        // Throws for a null id before the switch runs, with the parameter name in the message.
        Intrinsics.checkNotNullParameter(timezoneId, "timezoneId");
        switch (timezoneId) {
            case "Havana":
                return Integer.valueOf(2131888736);
            case "Hobart":
                return Integer.valueOf(2131888739);
            case "Caracas":
                return Integer.valueOf(2131888701);
            case "Cayenne":
                return Integer.valueOf(2131888703);
            case "Whitehorse":
                return Integer.valueOf(2131888806);
            case "La_Paz":
                return Integer.valueOf(2131888732);
            case "Lisbon":
                return Integer.valueOf(2131888758);
            case "London":
                return Integer.valueOf(2131888759);
            case "Midway":
                return Integer.valueOf(2131888671);
            case "Moscow":
                return Integer.valueOf(2131888767);
            case "Noumea":
                return Integer.valueOf(2131888770);
            case "Tegucigalpa":
                return Integer.valueOf(2131888793);
            case "Grand_Turk":
                return Integer.valueOf(2131888798);
            case "Chatham":
                return Integer.valueOf(2131888707);
            case "Regina":
                return Integer.valueOf(2131888788);
            case "Riyadh":
                return Integer.valueOf(2131888756);
            case "Buenos_Aires":
                return Integer.valueOf(2131888697);
            case "Melbourne":
                return Integer.valueOf(2131888700);
            case "Samara":
                return Integer.valueOf(2131888746);
            case "Magadan":
                return Integer.valueOf(2131888761);
            case "Taipei":
                return Integer.valueOf(2131888791);
            case "Tehran":
                return Integer.valueOf(2131888794);
            case "Khartoum":
                return Integer.valueOf(2131888752);
            case "Warsaw":
                return Integer.valueOf(2131888786);
            case "Colombo":
                return Integer.valueOf(2131888713);
            case "Yangon":
                return Integer.valueOf(2131888804);
            case "Bougainville":
                return Integer.valueOf(2131888693);
            case "Araguaina":
                return Integer.valueOf(2131888675);
            case "El_Salvador":
                return Integer.valueOf(2131888728);
            case "Miquelon":
                return Integer.valueOf(2131888781);
            case "Adelaide":
                return Integer.valueOf(2131888668);
            case "Krasnoyarsk":
                return Integer.valueOf(2131888754);
            case "Windhoek":
                return Integer.valueOf(2131888802);
            case "Nairobi":
                return Integer.valueOf(2131888769);
            case "Kaliningrad":
                return Integer.valueOf(2131888750);
            case "Saratov":
                return Integer.valueOf(2131888787);
            case "EST5EDT":
                return Integer.valueOf(2131888726);
            case "Helsinki":
                return Integer.valueOf(2131888738);
            case "Shanghai":
                return Integer.valueOf(2131888688);
            case "Ashgabat":
                return Integer.valueOf(2131888677);
            case "Irkutsk":
                return Integer.valueOf(2131888743);
            case "Norfolk":
                return Integer.valueOf(2131888772);
            case "Honolulu":
                return Integer.valueOf(2131888737);
            case "Mauritius":
                return Integer.valueOf(2131888778);
            case "Monrovia":
                return Integer.valueOf(2131888765);
            case "Asuncion":
                return Integer.valueOf(2131888679);
            case "EST":
                return Integer.valueOf(2131888709);
            // "UTC" is the v5 id at index 47, whose offset row is the bare "UTC/GMT".
            case "UTC":
                return Integer.valueOf(2131888719);
            case "Adak":
                return Integer.valueOf(2131888667);
            case "Apia":
                return Integer.valueOf(2131888783);
            case "Baku":
                return Integer.valueOf(2131888685);
            case "Fiji":
                return Integer.valueOf(2131888730);
            case "Gaza":
                return Integer.valueOf(2131888731);
            case "Guam":
                return Integer.valueOf(2131888734);
            case "Hovd":
                return Integer.valueOf(2131888740);
            case "Juba":
                return Integer.valueOf(2131888704);
            case "Nuuk":
                return Integer.valueOf(2131888733);
            case "Omsk":
                return Integer.valueOf(2131888775);
            case "Amman":
                return Integer.valueOf(2131888672);
            case "Cairo":
                return Integer.valueOf(2131888699);
            case "Chita":
                return Integer.valueOf(2131888712);
            case "Dhaka":
                return Integer.valueOf(2131888723);
            case "Dubai":
                return Integer.valueOf(2131888666);
            case "Eucla":
                return Integer.valueOf(2131888729);
            case "GMT-2":
                return Integer.valueOf(2131888714);
            case "GMT-8":
                return Integer.valueOf(2131888715);
            case "GMT-9":
                return Integer.valueOf(2131888716);
            case "Kabul":
                return Integer.valueOf(2131888749);
            case "Lagos":
                return Integer.valueOf(2131888801);
            case "Minsk":
                return Integer.valueOf(2131888764);
            case "Perth":
                return Integer.valueOf(2131888777);
            case "Seoul":
                return Integer.valueOf(2131888789);
            case "Tokyo":
                return Integer.valueOf(2131888795);
            case "Tomsk":
                return Integer.valueOf(2131888796);
            case "Sao_Paulo":
                return Integer.valueOf(2131888694);
            case "Tbilisi":
                return Integer.valueOf(2131888792);
            case "Punta_Arenas":
                return Integer.valueOf(2131888779);
            case "Yakutsk":
                return Integer.valueOf(2131888803);
            case "Astrakhan":
                return Integer.valueOf(2131888678);
            case "Brisbane":
                return Integer.valueOf(2131888695);
            case "Montevideo":
                return Integer.valueOf(2131888766);
            case "Tijuana":
                return Integer.valueOf(2131888776);
            case "Cape_Verde":
                return Integer.valueOf(2131888698);
            case "Yerevan":
                return Integer.valueOf(2131888805);
            case "Singapore":
                return Integer.valueOf(2131888755);
            case "Mazatlan":
                return Integer.valueOf(2131888757);
            case "Pyongyang":
                return Integer.valueOf(2131888780);
            case "Tongatapu":
                return Integer.valueOf(2131888774);
            case "Kiritimati":
                return Integer.valueOf(2131888753);
            case "Tripoli":
                return Integer.valueOf(2131888797);
            case "Brussels":
                return Integer.valueOf(2131888696);
            case "Novosibirsk":
                return Integer.valueOf(2131888773);
            case "Karachi":
                return Integer.valueOf(2131888744);
            case "Indianapolis":
                return Integer.valueOf(2131888741);
            case "Istanbul":
                return Integer.valueOf(2131888745);
            case "Yekaterinburg":
                return Integer.valueOf(2131888727);
            case "Jerusalem":
                return Integer.valueOf(2131888747);
            case "Auckland":
                return Integer.valueOf(2131888682);
            case "Phoenix":
                return Integer.valueOf(2131888676);
            case "Kolkata":
                return Integer.valueOf(2131888708);
            case "Johannesburg":
                return Integer.valueOf(2131888748);
            case "Marquesas":
                return Integer.valueOf(2131888762);
            case "St_Johns":
                return Integer.valueOf(2131888771);
            case "Lord_Howe":
                return Integer.valueOf(2131888760);
            case "Baghdad":
                return Integer.valueOf(2131888684);
            case "Bangkok":
                return Integer.valueOf(2131888686);
            case "Barnaul":
                return Integer.valueOf(2131888687);
            case "Bermuda":
                return Integer.valueOf(2131888681);
            case "Vladivostok":
                return Integer.valueOf(2131888800);
            case "Port-au-Prince":
                return Integer.valueOf(2131888735);
            case "Bishkek":
                return Integer.valueOf(2131888691);
            case "Damascus":
                return Integer.valueOf(2131888721);
            case "Belgrade":
                return Integer.valueOf(2131888690);
            case "Chisinau":
                return Integer.valueOf(2131888711);
            case "CST6CDT":
                return Integer.valueOf(2131888706);
            case "Chihuahua":
                return Integer.valueOf(2131888710);
            case "Guatemala":
                return Integer.valueOf(2131888705);
            case "Ulaanbaatar":
                return Integer.valueOf(2131888799);
            case "Anchorage":
                return Integer.valueOf(2131888669);
            case "Almaty":
                return Integer.valueOf(2131888670);
            case "Anadyr":
                return Integer.valueOf(2131888674);
            case "Athens":
                return Integer.valueOf(2131888680);
            case "Sakhalin":
                return Integer.valueOf(2131888782);
            case "Azores":
                return Integer.valueOf(2131888683);
            case "Beirut":
                return Integer.valueOf(2131888689);
            case "Berlin":
                return Integer.valueOf(2131888673);
            case "Bogota":
                return Integer.valueOf(2131888692);
            case "Cuiaba":
                return Integer.valueOf(2131888720);
            case "Darwin":
                return Integer.valueOf(2131888722);
            case "Dublin":
                return Integer.valueOf(2131888724);
            case "Easter":
                return Integer.valueOf(2131888725);
            case "Santiago":
                return Integer.valueOf(2131888784);
            case "MST7MDT":
                return Integer.valueOf(2131888768);
            case "Sao_Tome":
                return Integer.valueOf(2131888785);
            case "Guadalcanal":
                return Integer.valueOf(2131888790);
            case "Kathmandu":
                return Integer.valueOf(2131888751);
            case "Mexico_City":
                return Integer.valueOf(2131888763);
            case "GMT+12":
                return Integer.valueOf(2131888718);
            case "GMT-11":
                return Integer.valueOf(2131888717);
            case "GMT-12":
                return Integer.valueOf(2131888742);
            case "Casablanca":
                return Integer.valueOf(2131888702);
            // Returns null for any unmatched string. This includes the three v5_1_5-only ids and
            // every v3-only key, so callers must handle null before using the value as an int.
            default:
                return null;
        }
    }
}
