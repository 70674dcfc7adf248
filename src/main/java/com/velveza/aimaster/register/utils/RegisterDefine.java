package com.velveza.aimaster.register.utils;

/**
 * The languages the vendor account can be set to, each a
 * display name and the code sent as "language" (the same table the older register environment
 * screen holds as aryLang). Spinner positions equal array indexes.
 */
public final class RegisterDefine {
    public static final String[][] LANGUAGE_ARRAY = {
        {"Čeština", "cs"}, {"Dansk", "da"}, {"Deutsch", "de-DE"},
        {"English", "en-US"}, {"Español", "es"}, {"Français", "fr-FR"},
        {"Italiano", "it-IT"}, {"Magyar", "hu"}, {"Nederlands", "nl-NL"},
        {"Norsk", "no"}, {"Polski", "pl"}, {"português", "pt"},
        {"Русский", "ru-RU"}, {"Suomi", "fi"}, {"Svenska", "sv"},
        {"Türk", "tr"}, {"日本語", "ja-JP"}, {"简体中文", "zh-CN"},
        {"繁體中文", "zh-TW"}, {"ไทย", "th"}, {"한글", "ko-KR"}};
}
