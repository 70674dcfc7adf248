/*
 * Translates English country and continent names into text from the app's current resources. It
 * also checks a firewall profile list for two required profile names and maintains a compact hash
 * index built from a bucket table and a packed link array. The two name lookups are independent
 * switches: an exact match returns the resource text, and anything else returns the input itself.
 * The hash helpers share one layout. createTable allocates the bucket array, getTableEntry and
 * setTableEntry read and write it as unsigned values whatever the element width, and removeEntry
 * walks a bucket's chain through the caller's entries, keys and values arrays and relinks it. All
 * state lives in arrays and lists passed in by the caller; the class keeps none of its own.
 */
package unnamed;

import android.content.Context;

import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfile;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static members and no fields, so no instance is ever needed. Because it is abstract
 * it cannot be instantiated directly, and every call works only on its arguments.
 */
public abstract class LocationUtils {
    /**
     * Returns the display text for an English country name using exact, case-sensitive matching on
     * the switch labels. "albania", or "Albania" with a trailing space, falls to the default
     * branch and comes back unchanged. Each matched label reads one string resource from the given
     * context, so the result follows that context's active locale configuration. A caller can pass
     * any non-null name and always gets a non-null string back, translated only when the name is
     * one of the labels below.
     */
    public static final String getLocalizedCountry(Context context, String country) {
        // Rejects a null country at once with a Kotlin exception naming the parameter, before the
        // switch runs; a Java switch on a null String would otherwise fail inside its hashCode
        // call.
        Intrinsics.checkNotNullParameter(country, "country");
        // Java compiles a String switch into a hashCode lookup followed by equals, so the labels
        // need no particular order and each must be distinct. Adding a country means adding one
        // label whose text exactly matches what callers pass. The context is not null-checked; it
        // is dereferenced only inside a matched case, so an unmatched name is returned even when
        // the context is null.
        switch (country) {
            // Every case follows the same three steps: fetch the resource text, assert it is
            // non-null, return it. If a resource id is absent from the app's resources, getString
            // throws Resources.NotFoundException instead of falling back to the English name.
            case "Afghanistan":
                // getString resolves the id against the context's resources. It picks the
                // translation for the active locale, or the default resource when no translation
                // for that locale exists.
                String string250 = context.getString(2131887124);
                // Kotlin sees getString as returning a platform type, so this check turns an
                // unexpected null into an immediate exception that names the getString call. That
                // keeps the method's promise of a non-null result.
                Intrinsics.checkNotNullExpressionValue(string250, "getString(...)");
                return string250;
            // Labels with accented letters, such as this one, "Curaçao", "Réunion" or "Türkiye",
            // match only the identical UTF-16 character sequence. A caller supplying the same name
            // without the accent, or with the accent as a separate combining character, reaches
            // the default branch.
            case "Åland Islands":
                String string251 = context.getString(2131887125);
                Intrinsics.checkNotNullExpressionValue(string251, "getString(...)");
                return string251;
            case "Albania":
                String string = context.getString(2131887126);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            case "Algeria":
                String string2 = context.getString(2131887127);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                return string2;
            case "American Samoa":
                String string3 = context.getString(2131887128);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                return string3;
            case "Andorra":
                String string4 = context.getString(2131887129);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                return string4;
            case "Angola":
                String string5 = context.getString(2131887130);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                return string5;
            case "Anguilla":
                String string6 = context.getString(2131887131);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                return string6;
            // "Antarctica" is also a label in getLocalizedContinent. The two switches are
            // separate, so the same English word resolves independently in each, and which
            // resource is used depends only on which method is called.
            case "Antarctica":
                String string7 = context.getString(2131887132);
                Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                return string7;
            case "Antigua and Barbuda":
                String string8 = context.getString(2131887133);
                Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                return string8;
            case "Argentina":
                String string9 = context.getString(2131887134);
                Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                return string9;
            case "Armenia":
                String string10 = context.getString(2131887135);
                Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                return string10;
            case "Aruba":
                String string11 = context.getString(2131887136);
                Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
                return string11;
            case "Australia":
                String string12 = context.getString(2131887137);
                Intrinsics.checkNotNullExpressionValue(string12, "getString(...)");
                return string12;
            case "Austria":
                String string13 = context.getString(2131887138);
                Intrinsics.checkNotNullExpressionValue(string13, "getString(...)");
                return string13;
            case "Azerbaijan":
                String string14 = context.getString(2131887139);
                Intrinsics.checkNotNullExpressionValue(string14, "getString(...)");
                return string14;
            case "Bahamas":
                String string15 = context.getString(2131887140);
                Intrinsics.checkNotNullExpressionValue(string15, "getString(...)");
                return string15;
            case "Bahrain":
                String string16 = context.getString(2131887141);
                Intrinsics.checkNotNullExpressionValue(string16, "getString(...)");
                return string16;
            case "Bangladesh":
                String string17 = context.getString(2131887142);
                Intrinsics.checkNotNullExpressionValue(string17, "getString(...)");
                return string17;
            case "Barbados":
                String string18 = context.getString(2131887143);
                Intrinsics.checkNotNullExpressionValue(string18, "getString(...)");
                return string18;
            case "Belarus":
                String string19 = context.getString(2131887144);
                Intrinsics.checkNotNullExpressionValue(string19, "getString(...)");
                return string19;
            case "Belgium":
                String string20 = context.getString(2131887145);
                Intrinsics.checkNotNullExpressionValue(string20, "getString(...)");
                return string20;
            case "Belize":
                String string21 = context.getString(2131887146);
                Intrinsics.checkNotNullExpressionValue(string21, "getString(...)");
                return string21;
            case "Benin":
                String string22 = context.getString(2131887147);
                Intrinsics.checkNotNullExpressionValue(string22, "getString(...)");
                return string22;
            case "Bermuda":
                String string23 = context.getString(2131887148);
                Intrinsics.checkNotNullExpressionValue(string23, "getString(...)");
                return string23;
            case "Bhutan":
                String string24 = context.getString(2131887149);
                Intrinsics.checkNotNullExpressionValue(string24, "getString(...)");
                return string24;
            case "Bolivia":
                String string25 = context.getString(2131887150);
                Intrinsics.checkNotNullExpressionValue(string25, "getString(...)");
                return string25;
            // The whole string, commas included, is one key; passing only "Bonaire" does not match
            // and is returned untranslated.
            case "Bonaire, Sint Eustatius, and Saba":
                String string26 = context.getString(2131887151);
                Intrinsics.checkNotNullExpressionValue(string26, "getString(...)");
                return string26;
            case "Bosnia and Herzegovina":
                String string27 = context.getString(2131887152);
                Intrinsics.checkNotNullExpressionValue(string27, "getString(...)");
                return string27;
            case "Botswana":
                String string28 = context.getString(2131887153);
                Intrinsics.checkNotNullExpressionValue(string28, "getString(...)");
                return string28;
            case "Bouvet Island":
                String string29 = context.getString(2131887154);
                Intrinsics.checkNotNullExpressionValue(string29, "getString(...)");
                return string29;
            case "Brazil":
                String string30 = context.getString(2131887155);
                Intrinsics.checkNotNullExpressionValue(string30, "getString(...)");
                return string30;
            case "British Indian Ocean Territory":
                String string31 = context.getString(2131887156);
                Intrinsics.checkNotNullExpressionValue(string31, "getString(...)");
                return string31;
            case "British Virgin Islands":
                String string32 = context.getString(2131887157);
                Intrinsics.checkNotNullExpressionValue(string32, "getString(...)");
                return string32;
            case "Brunei":
                String string33 = context.getString(2131887158);
                Intrinsics.checkNotNullExpressionValue(string33, "getString(...)");
                return string33;
            case "Bulgaria":
                String string34 = context.getString(2131887159);
                Intrinsics.checkNotNullExpressionValue(string34, "getString(...)");
                return string34;
            case "Burkina Faso":
                String string35 = context.getString(2131887160);
                Intrinsics.checkNotNullExpressionValue(string35, "getString(...)");
                return string35;
            case "Burundi":
                String string36 = context.getString(2131887161);
                Intrinsics.checkNotNullExpressionValue(string36, "getString(...)");
                return string36;
            // Only "Cabo Verde" is recognised; the spelling "Cape Verde" reaches the default
            // branch and is returned as passed.
            case "Cabo Verde":
                String string37 = context.getString(2131887162);
                Intrinsics.checkNotNullExpressionValue(string37, "getString(...)");
                return string37;
            case "Cambodia":
                String string38 = context.getString(2131887163);
                Intrinsics.checkNotNullExpressionValue(string38, "getString(...)");
                return string38;
            case "Cameroon":
                String string39 = context.getString(2131887164);
                Intrinsics.checkNotNullExpressionValue(string39, "getString(...)");
                return string39;
            case "Canada":
                String string40 = context.getString(2131887165);
                Intrinsics.checkNotNullExpressionValue(string40, "getString(...)");
                return string40;
            case "Cayman Islands":
                String string41 = context.getString(2131887166);
                Intrinsics.checkNotNullExpressionValue(string41, "getString(...)");
                return string41;
            case "Central African Republic":
                String string42 = context.getString(2131887167);
                Intrinsics.checkNotNullExpressionValue(string42, "getString(...)");
                return string42;
            case "Chad":
                String string43 = context.getString(2131887168);
                Intrinsics.checkNotNullExpressionValue(string43, "getString(...)");
                return string43;
            case "Chile":
                String string44 = context.getString(2131887169);
                Intrinsics.checkNotNullExpressionValue(string44, "getString(...)");
                return string44;
            case "China":
                String string45 = context.getString(2131887170);
                Intrinsics.checkNotNullExpressionValue(string45, "getString(...)");
                return string45;
            case "Christmas Island":
                String string46 = context.getString(2131887171);
                Intrinsics.checkNotNullExpressionValue(string46, "getString(...)");
                return string46;
            // The parentheses are part of the key, so "Cocos Islands" on its own falls to the
            // default.
            case "Cocos (Keeling) Islands":
                String string47 = context.getString(2131887172);
                Intrinsics.checkNotNullExpressionValue(string47, "getString(...)");
                return string47;
            case "Colombia":
                String string48 = context.getString(2131887173);
                Intrinsics.checkNotNullExpressionValue(string48, "getString(...)");
                return string48;
            case "Comoros":
                String string49 = context.getString(2131887174);
                Intrinsics.checkNotNullExpressionValue(string49, "getString(...)");
                return string49;
            // "Congo Republic" and "DR Congo" are two separate keys with their own resources; a
            // plain "Congo" matches neither and is returned as given.
            case "Congo Republic":
                String string50 = context.getString(2131887303);
                Intrinsics.checkNotNullExpressionValue(string50, "getString(...)");
                return string50;
            case "Cook Islands":
                String string51 = context.getString(2131887175);
                Intrinsics.checkNotNullExpressionValue(string51, "getString(...)");
                return string51;
            case "Costa Rica":
                String string52 = context.getString(2131887176);
                Intrinsics.checkNotNullExpressionValue(string52, "getString(...)");
                return string52;
            case "Croatia":
                String string53 = context.getString(2131887177);
                Intrinsics.checkNotNullExpressionValue(string53, "getString(...)");
                return string53;
            case "Cuba":
                String string54 = context.getString(2131887178);
                Intrinsics.checkNotNullExpressionValue(string54, "getString(...)");
                return string54;
            case "Curaçao":
                String string55 = context.getString(2131887179);
                Intrinsics.checkNotNullExpressionValue(string55, "getString(...)");
                return string55;
            case "Cyprus":
                String string56 = context.getString(2131887180);
                Intrinsics.checkNotNullExpressionValue(string56, "getString(...)");
                return string56;
            // Only the short form "Czechia" is recognised; "Czech Republic" reaches the default
            // branch and is returned in English.
            case "Czechia":
                String string57 = context.getString(2131887181);
                Intrinsics.checkNotNullExpressionValue(string57, "getString(...)");
                return string57;
            case "DR Congo":
                String string58 = context.getString(2131887182);
                Intrinsics.checkNotNullExpressionValue(string58, "getString(...)");
                return string58;
            case "Denmark":
                String string59 = context.getString(2131887183);
                Intrinsics.checkNotNullExpressionValue(string59, "getString(...)");
                return string59;
            case "Djibouti":
                String string60 = context.getString(2131887184);
                Intrinsics.checkNotNullExpressionValue(string60, "getString(...)");
                return string60;
            case "Dominica":
                String string61 = context.getString(2131887185);
                Intrinsics.checkNotNullExpressionValue(string61, "getString(...)");
                return string61;
            case "Dominican Republic":
                String string62 = context.getString(2131887186);
                Intrinsics.checkNotNullExpressionValue(string62, "getString(...)");
                return string62;
            case "Ecuador":
                String string63 = context.getString(2131887187);
                Intrinsics.checkNotNullExpressionValue(string63, "getString(...)");
                return string63;
            case "Egypt":
                String string64 = context.getString(2131887188);
                Intrinsics.checkNotNullExpressionValue(string64, "getString(...)");
                return string64;
            case "El Salvador":
                String string65 = context.getString(2131887189);
                Intrinsics.checkNotNullExpressionValue(string65, "getString(...)");
                return string65;
            case "Equatorial Guinea":
                String string66 = context.getString(2131887190);
                Intrinsics.checkNotNullExpressionValue(string66, "getString(...)");
                return string66;
            case "Eritrea":
                String string67 = context.getString(2131887191);
                Intrinsics.checkNotNullExpressionValue(string67, "getString(...)");
                return string67;
            case "Estonia":
                String string68 = context.getString(2131887192);
                Intrinsics.checkNotNullExpressionValue(string68, "getString(...)");
                return string68;
            // "Eswatini" is the only form matched; any older or alternative name for this country
            // is returned unchanged.
            case "Eswatini":
                String string69 = context.getString(2131887193);
                Intrinsics.checkNotNullExpressionValue(string69, "getString(...)");
                return string69;
            case "Ethiopia":
                String string70 = context.getString(2131887194);
                Intrinsics.checkNotNullExpressionValue(string70, "getString(...)");
                return string70;
            case "Falkland Islands":
                String string71 = context.getString(2131887195);
                Intrinsics.checkNotNullExpressionValue(string71, "getString(...)");
                return string71;
            case "Faroe Islands":
                String string72 = context.getString(2131887196);
                Intrinsics.checkNotNullExpressionValue(string72, "getString(...)");
                return string72;
            // The full form including "Federated States of" is the key; "Micronesia" on its own is
            // returned untranslated.
            case "Federated States of Micronesia":
                String string73 = context.getString(2131887197);
                Intrinsics.checkNotNullExpressionValue(string73, "getString(...)");
                return string73;
            case "Fiji":
                String string74 = context.getString(2131887198);
                Intrinsics.checkNotNullExpressionValue(string74, "getString(...)");
                return string74;
            case "Finland":
                String string75 = context.getString(2131887199);
                Intrinsics.checkNotNullExpressionValue(string75, "getString(...)");
                return string75;
            case "France":
                String string76 = context.getString(2131887200);
                Intrinsics.checkNotNullExpressionValue(string76, "getString(...)");
                return string76;
            case "French Guiana":
                String string77 = context.getString(2131887201);
                Intrinsics.checkNotNullExpressionValue(string77, "getString(...)");
                return string77;
            case "French Polynesia":
                String string78 = context.getString(2131887202);
                Intrinsics.checkNotNullExpressionValue(string78, "getString(...)");
                return string78;
            case "French Southern Territories":
                String string79 = context.getString(2131887203);
                Intrinsics.checkNotNullExpressionValue(string79, "getString(...)");
                return string79;
            case "Gabon":
                String string80 = context.getString(2131887204);
                Intrinsics.checkNotNullExpressionValue(string80, "getString(...)");
                return string80;
            case "Gambia":
                String string81 = context.getString(2131887205);
                Intrinsics.checkNotNullExpressionValue(string81, "getString(...)");
                return string81;
            case "Georgia":
                String string82 = context.getString(2131887206);
                Intrinsics.checkNotNullExpressionValue(string82, "getString(...)");
                return string82;
            case "Germany":
                String string83 = context.getString(2131887207);
                Intrinsics.checkNotNullExpressionValue(string83, "getString(...)");
                return string83;
            case "Ghana":
                String string84 = context.getString(2131887208);
                Intrinsics.checkNotNullExpressionValue(string84, "getString(...)");
                return string84;
            case "Gibraltar":
                String string85 = context.getString(2131887209);
                Intrinsics.checkNotNullExpressionValue(string85, "getString(...)");
                return string85;
            case "Greece":
                String string86 = context.getString(2131887210);
                Intrinsics.checkNotNullExpressionValue(string86, "getString(...)");
                return string86;
            case "Greenland":
                String string87 = context.getString(2131887211);
                Intrinsics.checkNotNullExpressionValue(string87, "getString(...)");
                return string87;
            case "Grenada":
                String string88 = context.getString(2131887212);
                Intrinsics.checkNotNullExpressionValue(string88, "getString(...)");
                return string88;
            case "Guadeloupe":
                String string89 = context.getString(2131887213);
                Intrinsics.checkNotNullExpressionValue(string89, "getString(...)");
                return string89;
            case "Guam":
                String string90 = context.getString(2131887214);
                Intrinsics.checkNotNullExpressionValue(string90, "getString(...)");
                return string90;
            case "Guatemala":
                String string91 = context.getString(2131887215);
                Intrinsics.checkNotNullExpressionValue(string91, "getString(...)");
                return string91;
            case "Guernsey":
                String string92 = context.getString(2131887216);
                Intrinsics.checkNotNullExpressionValue(string92, "getString(...)");
                return string92;
            case "Guinea":
                String string93 = context.getString(2131887217);
                Intrinsics.checkNotNullExpressionValue(string93, "getString(...)");
                return string93;
            case "Guinea-Bissau":
                String string94 = context.getString(2131887218);
                Intrinsics.checkNotNullExpressionValue(string94, "getString(...)");
                return string94;
            case "Guyana":
                String string95 = context.getString(2131887219);
                Intrinsics.checkNotNullExpressionValue(string95, "getString(...)");
                return string95;
            case "Haiti":
                String string96 = context.getString(2131887220);
                Intrinsics.checkNotNullExpressionValue(string96, "getString(...)");
                return string96;
            // The key is "Heard and McDonald Islands" exactly; a longer form such as "Heard Island
            // and McDonald Islands" misses this label.
            case "Heard and McDonald Islands":
                String string97 = context.getString(2131887221);
                Intrinsics.checkNotNullExpressionValue(string97, "getString(...)");
                return string97;
            case "Honduras":
                String string98 = context.getString(2131887222);
                Intrinsics.checkNotNullExpressionValue(string98, "getString(...)");
                return string98;
            case "Hong Kong":
                String string99 = context.getString(2131887223);
                Intrinsics.checkNotNullExpressionValue(string99, "getString(...)");
                return string99;
            case "Hungary":
                String string100 = context.getString(2131887224);
                Intrinsics.checkNotNullExpressionValue(string100, "getString(...)");
                return string100;
            case "Iceland":
                String string101 = context.getString(2131887225);
                Intrinsics.checkNotNullExpressionValue(string101, "getString(...)");
                return string101;
            case "India":
                String string102 = context.getString(2131887226);
                Intrinsics.checkNotNullExpressionValue(string102, "getString(...)");
                return string102;
            case "Indonesia":
                String string103 = context.getString(2131887227);
                Intrinsics.checkNotNullExpressionValue(string103, "getString(...)");
                return string103;
            case "Iran":
                String string104 = context.getString(2131887228);
                Intrinsics.checkNotNullExpressionValue(string104, "getString(...)");
                return string104;
            case "Iraq":
                String string105 = context.getString(2131887229);
                Intrinsics.checkNotNullExpressionValue(string105, "getString(...)");
                return string105;
            case "Ireland":
                String string106 = context.getString(2131887230);
                Intrinsics.checkNotNullExpressionValue(string106, "getString(...)");
                return string106;
            case "Isle of Man":
                String string107 = context.getString(2131887231);
                Intrinsics.checkNotNullExpressionValue(string107, "getString(...)");
                return string107;
            case "Israel":
                String string108 = context.getString(2131887232);
                Intrinsics.checkNotNullExpressionValue(string108, "getString(...)");
                return string108;
            case "Italy":
                String string109 = context.getString(2131887233);
                Intrinsics.checkNotNullExpressionValue(string109, "getString(...)");
                return string109;
            // Only the English "Ivory Coast" is a key here, so other spellings of this country's
            // name come back unchanged.
            case "Ivory Coast":
                String string110 = context.getString(2131887234);
                Intrinsics.checkNotNullExpressionValue(string110, "getString(...)");
                return string110;
            case "Jamaica":
                String string111 = context.getString(2131887235);
                Intrinsics.checkNotNullExpressionValue(string111, "getString(...)");
                return string111;
            case "Japan":
                String string112 = context.getString(2131887236);
                Intrinsics.checkNotNullExpressionValue(string112, "getString(...)");
                return string112;
            case "Jersey":
                String string113 = context.getString(2131887237);
                Intrinsics.checkNotNullExpressionValue(string113, "getString(...)");
                return string113;
            case "Jordan":
                String string114 = context.getString(2131887238);
                Intrinsics.checkNotNullExpressionValue(string114, "getString(...)");
                return string114;
            case "Kazakhstan":
                String string115 = context.getString(2131887239);
                Intrinsics.checkNotNullExpressionValue(string115, "getString(...)");
                return string115;
            case "Kenya":
                String string116 = context.getString(2131887240);
                Intrinsics.checkNotNullExpressionValue(string116, "getString(...)");
                return string116;
            case "Kiribati":
                String string117 = context.getString(2131887241);
                Intrinsics.checkNotNullExpressionValue(string117, "getString(...)");
                return string117;
            case "Kosovo":
                String string118 = context.getString(2131887242);
                Intrinsics.checkNotNullExpressionValue(string118, "getString(...)");
                return string118;
            case "Kuwait":
                String string119 = context.getString(2131887243);
                Intrinsics.checkNotNullExpressionValue(string119, "getString(...)");
                return string119;
            case "Kyrgyzstan":
                String string120 = context.getString(2131887244);
                Intrinsics.checkNotNullExpressionValue(string120, "getString(...)");
                return string120;
            case "Laos":
                String string121 = context.getString(2131887245);
                Intrinsics.checkNotNullExpressionValue(string121, "getString(...)");
                return string121;
            case "Latvia":
                String string122 = context.getString(2131887246);
                Intrinsics.checkNotNullExpressionValue(string122, "getString(...)");
                return string122;
            case "Lebanon":
                String string123 = context.getString(2131887247);
                Intrinsics.checkNotNullExpressionValue(string123, "getString(...)");
                return string123;
            case "Lesotho":
                String string124 = context.getString(2131887248);
                Intrinsics.checkNotNullExpressionValue(string124, "getString(...)");
                return string124;
            case "Liberia":
                String string125 = context.getString(2131887249);
                Intrinsics.checkNotNullExpressionValue(string125, "getString(...)");
                return string125;
            case "Libya":
                String string126 = context.getString(2131887250);
                Intrinsics.checkNotNullExpressionValue(string126, "getString(...)");
                return string126;
            case "Liechtenstein":
                String string127 = context.getString(2131887251);
                Intrinsics.checkNotNullExpressionValue(string127, "getString(...)");
                return string127;
            case "Lithuania":
                String string128 = context.getString(2131887252);
                Intrinsics.checkNotNullExpressionValue(string128, "getString(...)");
                return string128;
            case "Luxembourg":
                String string129 = context.getString(2131887253);
                Intrinsics.checkNotNullExpressionValue(string129, "getString(...)");
                return string129;
            // "Macao" is matched with an o; the spelling "Macau" falls through to the default.
            case "Macao":
                String string130 = context.getString(2131887254);
                Intrinsics.checkNotNullExpressionValue(string130, "getString(...)");
                return string130;
            case "Madagascar":
                String string131 = context.getString(2131887255);
                Intrinsics.checkNotNullExpressionValue(string131, "getString(...)");
                return string131;
            case "Malawi":
                String string132 = context.getString(2131887256);
                Intrinsics.checkNotNullExpressionValue(string132, "getString(...)");
                return string132;
            case "Malaysia":
                String string133 = context.getString(2131887257);
                Intrinsics.checkNotNullExpressionValue(string133, "getString(...)");
                return string133;
            case "Maldives":
                String string134 = context.getString(2131887258);
                Intrinsics.checkNotNullExpressionValue(string134, "getString(...)");
                return string134;
            case "Mali":
                String string135 = context.getString(2131887259);
                Intrinsics.checkNotNullExpressionValue(string135, "getString(...)");
                return string135;
            case "Malta":
                String string136 = context.getString(2131887260);
                Intrinsics.checkNotNullExpressionValue(string136, "getString(...)");
                return string136;
            case "Marshall Islands":
                String string137 = context.getString(2131887261);
                Intrinsics.checkNotNullExpressionValue(string137, "getString(...)");
                return string137;
            case "Martinique":
                String string138 = context.getString(2131887262);
                Intrinsics.checkNotNullExpressionValue(string138, "getString(...)");
                return string138;
            case "Mauritania":
                String string139 = context.getString(2131887263);
                Intrinsics.checkNotNullExpressionValue(string139, "getString(...)");
                return string139;
            case "Mauritius":
                String string140 = context.getString(2131887264);
                Intrinsics.checkNotNullExpressionValue(string140, "getString(...)");
                return string140;
            case "Mayotte":
                String string141 = context.getString(2131887265);
                Intrinsics.checkNotNullExpressionValue(string141, "getString(...)");
                return string141;
            case "Mexico":
                String string142 = context.getString(2131887266);
                Intrinsics.checkNotNullExpressionValue(string142, "getString(...)");
                return string142;
            case "Moldova":
                String string143 = context.getString(2131887267);
                Intrinsics.checkNotNullExpressionValue(string143, "getString(...)");
                return string143;
            case "Monaco":
                String string144 = context.getString(2131887268);
                Intrinsics.checkNotNullExpressionValue(string144, "getString(...)");
                return string144;
            case "Mongolia":
                String string145 = context.getString(2131887269);
                Intrinsics.checkNotNullExpressionValue(string145, "getString(...)");
                return string145;
            case "Montenegro":
                String string146 = context.getString(2131887270);
                Intrinsics.checkNotNullExpressionValue(string146, "getString(...)");
                return string146;
            case "Montserrat":
                String string147 = context.getString(2131887271);
                Intrinsics.checkNotNullExpressionValue(string147, "getString(...)");
                return string147;
            case "Morocco":
                String string148 = context.getString(2131887272);
                Intrinsics.checkNotNullExpressionValue(string148, "getString(...)");
                return string148;
            case "Mozambique":
                String string149 = context.getString(2131887273);
                Intrinsics.checkNotNullExpressionValue(string149, "getString(...)");
                return string149;
            // Only "Myanmar" maps to a resource; any other name for the country is returned
            // untranslated.
            case "Myanmar":
                String string150 = context.getString(2131887274);
                Intrinsics.checkNotNullExpressionValue(string150, "getString(...)");
                return string150;
            case "Namibia":
                String string151 = context.getString(2131887275);
                Intrinsics.checkNotNullExpressionValue(string151, "getString(...)");
                return string151;
            case "Nauru":
                String string152 = context.getString(2131887276);
                Intrinsics.checkNotNullExpressionValue(string152, "getString(...)");
                return string152;
            case "Nepal":
                String string153 = context.getString(2131887277);
                Intrinsics.checkNotNullExpressionValue(string153, "getString(...)");
                return string153;
            // The article is part of the key, so "Netherlands" without "The" does not match and is
            // returned unchanged.
            case "The Netherlands":
                String string154 = context.getString(2131887345);
                Intrinsics.checkNotNullExpressionValue(string154, "getString(...)");
                return string154;
            case "New Caledonia":
                String string155 = context.getString(2131887278);
                Intrinsics.checkNotNullExpressionValue(string155, "getString(...)");
                return string155;
            case "New Zealand":
                String string156 = context.getString(2131887279);
                Intrinsics.checkNotNullExpressionValue(string156, "getString(...)");
                return string156;
            case "Nicaragua":
                String string157 = context.getString(2131887280);
                Intrinsics.checkNotNullExpressionValue(string157, "getString(...)");
                return string157;
            case "Niger":
                String string158 = context.getString(2131887281);
                Intrinsics.checkNotNullExpressionValue(string158, "getString(...)");
                return string158;
            case "Nigeria":
                String string159 = context.getString(2131887282);
                Intrinsics.checkNotNullExpressionValue(string159, "getString(...)");
                return string159;
            case "Niue":
                String string160 = context.getString(2131887283);
                Intrinsics.checkNotNullExpressionValue(string160, "getString(...)");
                return string160;
            case "Norfolk Island":
                String string161 = context.getString(2131887284);
                Intrinsics.checkNotNullExpressionValue(string161, "getString(...)");
                return string161;
            case "North Korea":
                String string162 = context.getString(2131887285);
                Intrinsics.checkNotNullExpressionValue(string162, "getString(...)");
                return string162;
            case "North Macedonia":
                String string163 = context.getString(2131887286);
                Intrinsics.checkNotNullExpressionValue(string163, "getString(...)");
                return string163;
            case "Northern Mariana Islands":
                String string164 = context.getString(2131887287);
                Intrinsics.checkNotNullExpressionValue(string164, "getString(...)");
                return string164;
            case "Norway":
                String string165 = context.getString(2131887288);
                Intrinsics.checkNotNullExpressionValue(string165, "getString(...)");
                return string165;
            case "Oman":
                String string166 = context.getString(2131887289);
                Intrinsics.checkNotNullExpressionValue(string166, "getString(...)");
                return string166;
            case "Pakistan":
                String string167 = context.getString(2131887290);
                Intrinsics.checkNotNullExpressionValue(string167, "getString(...)");
                return string167;
            case "Palau":
                String string168 = context.getString(2131887291);
                Intrinsics.checkNotNullExpressionValue(string168, "getString(...)");
                return string168;
            case "Palestine":
                String string169 = context.getString(2131887292);
                Intrinsics.checkNotNullExpressionValue(string169, "getString(...)");
                return string169;
            case "Panama":
                String string170 = context.getString(2131887293);
                Intrinsics.checkNotNullExpressionValue(string170, "getString(...)");
                return string170;
            case "Papua New Guinea":
                String string171 = context.getString(2131887294);
                Intrinsics.checkNotNullExpressionValue(string171, "getString(...)");
                return string171;
            case "Paraguay":
                String string172 = context.getString(2131887295);
                Intrinsics.checkNotNullExpressionValue(string172, "getString(...)");
                return string172;
            case "Peru":
                String string173 = context.getString(2131887296);
                Intrinsics.checkNotNullExpressionValue(string173, "getString(...)");
                return string173;
            case "Philippines":
                String string174 = context.getString(2131887297);
                Intrinsics.checkNotNullExpressionValue(string174, "getString(...)");
                return string174;
            case "Pitcairn Islands":
                String string175 = context.getString(2131887298);
                Intrinsics.checkNotNullExpressionValue(string175, "getString(...)");
                return string175;
            case "Poland":
                String string176 = context.getString(2131887299);
                Intrinsics.checkNotNullExpressionValue(string176, "getString(...)");
                return string176;
            case "Portugal":
                String string177 = context.getString(2131887300);
                Intrinsics.checkNotNullExpressionValue(string177, "getString(...)");
                return string177;
            case "Puerto Rico":
                String string178 = context.getString(2131887301);
                Intrinsics.checkNotNullExpressionValue(string178, "getString(...)");
                return string178;
            case "Qatar":
                String string179 = context.getString(2131887302);
                Intrinsics.checkNotNullExpressionValue(string179, "getString(...)");
                return string179;
            // Another accented key; the e with acute accent must be present exactly as written for
            // the translated text to be returned.
            case "Réunion":
                String string181 = context.getString(2131887304);
                Intrinsics.checkNotNullExpressionValue(string181, "getString(...)");
                return string181;
            case "Romania":
                String string182 = context.getString(2131887305);
                Intrinsics.checkNotNullExpressionValue(string182, "getString(...)");
                return string182;
            case "Russia":
                String string183 = context.getString(2131887306);
                Intrinsics.checkNotNullExpressionValue(string183, "getString(...)");
                return string183;
            case "Rwanda":
                String string184 = context.getString(2131887307);
                Intrinsics.checkNotNullExpressionValue(string184, "getString(...)");
                return string184;
            case "Saint Barthélemy":
                String string185 = context.getString(2131887308);
                Intrinsics.checkNotNullExpressionValue(string185, "getString(...)");
                return string185;
            case "Saint Helena":
                String string186 = context.getString(2131887309);
                Intrinsics.checkNotNullExpressionValue(string186, "getString(...)");
                return string186;
            // This key and "St Vincent and Grenadines" use the abbreviation "St", while "Saint
            // Lucia" and "Saint Martin" spell the word out. Callers must use each spelling exactly
            // as listed, so "Saint Kitts and Nevis" falls to the default.
            case "St Kitts and Nevis":
                String string187 = context.getString(2131887333);
                Intrinsics.checkNotNullExpressionValue(string187, "getString(...)");
                return string187;
            case "Saint Lucia":
                String string188 = context.getString(2131887310);
                Intrinsics.checkNotNullExpressionValue(string188, "getString(...)");
                return string188;
            case "Saint Martin":
                String string189 = context.getString(2131887311);
                Intrinsics.checkNotNullExpressionValue(string189, "getString(...)");
                return string189;
            case "Saint Pierre and Miquelon":
                String string190 = context.getString(2131887312);
                Intrinsics.checkNotNullExpressionValue(string190, "getString(...)");
                return string190;
            case "St Vincent and Grenadines":
                String string191 = context.getString(2131887334);
                Intrinsics.checkNotNullExpressionValue(string191, "getString(...)");
                return string191;
            case "Samoa":
                String string192 = context.getString(2131887313);
                Intrinsics.checkNotNullExpressionValue(string192, "getString(...)");
                return string192;
            case "San Marino":
                String string193 = context.getString(2131887314);
                Intrinsics.checkNotNullExpressionValue(string193, "getString(...)");
                return string193;
            // All three accented letters must match; "Sao Tome and Principe" written without
            // accents is returned as given.
            case "São Tomé and Príncipe":
                String string194 = context.getString(2131887315);
                Intrinsics.checkNotNullExpressionValue(string194, "getString(...)");
                return string194;
            case "Saudi Arabia":
                String string195 = context.getString(2131887316);
                Intrinsics.checkNotNullExpressionValue(string195, "getString(...)");
                return string195;
            case "Senegal":
                String string196 = context.getString(2131887317);
                Intrinsics.checkNotNullExpressionValue(string196, "getString(...)");
                return string196;
            case "Serbia":
                String string197 = context.getString(2131887318);
                Intrinsics.checkNotNullExpressionValue(string197, "getString(...)");
                return string197;
            case "Seychelles":
                String string198 = context.getString(2131887319);
                Intrinsics.checkNotNullExpressionValue(string198, "getString(...)");
                return string198;
            case "Sierra Leone":
                String string199 = context.getString(2131887320);
                Intrinsics.checkNotNullExpressionValue(string199, "getString(...)");
                return string199;
            case "Singapore":
                String string200 = context.getString(2131887321);
                Intrinsics.checkNotNullExpressionValue(string200, "getString(...)");
                return string200;
            case "Sint Maarten":
                String string201 = context.getString(2131887322);
                Intrinsics.checkNotNullExpressionValue(string201, "getString(...)");
                return string201;
            case "Slovakia":
                String string202 = context.getString(2131887323);
                Intrinsics.checkNotNullExpressionValue(string202, "getString(...)");
                return string202;
            case "Slovenia":
                String string203 = context.getString(2131887324);
                Intrinsics.checkNotNullExpressionValue(string203, "getString(...)");
                return string203;
            case "Solomon Islands":
                String string204 = context.getString(2131887325);
                Intrinsics.checkNotNullExpressionValue(string204, "getString(...)");
                return string204;
            case "Somalia":
                String string205 = context.getString(2131887326);
                Intrinsics.checkNotNullExpressionValue(string205, "getString(...)");
                return string205;
            case "South Africa":
                String string206 = context.getString(2131887327);
                Intrinsics.checkNotNullExpressionValue(string206, "getString(...)");
                return string206;
            case "South Georgia and the South Sandwich Islands":
                String string207 = context.getString(2131887328);
                Intrinsics.checkNotNullExpressionValue(string207, "getString(...)");
                return string207;
            case "South Korea":
                String string208 = context.getString(2131887329);
                Intrinsics.checkNotNullExpressionValue(string208, "getString(...)");
                return string208;
            case "South Sudan":
                String string209 = context.getString(2131887330);
                Intrinsics.checkNotNullExpressionValue(string209, "getString(...)");
                return string209;
            case "Spain":
                String string210 = context.getString(2131887331);
                Intrinsics.checkNotNullExpressionValue(string210, "getString(...)");
                return string210;
            case "Sri Lanka":
                String string211 = context.getString(2131887332);
                Intrinsics.checkNotNullExpressionValue(string211, "getString(...)");
                return string211;
            case "Sudan":
                String string212 = context.getString(2131887335);
                Intrinsics.checkNotNullExpressionValue(string212, "getString(...)");
                return string212;
            case "Suriname":
                String string213 = context.getString(2131887336);
                Intrinsics.checkNotNullExpressionValue(string213, "getString(...)");
                return string213;
            case "Svalbard and Jan Mayen":
                String string214 = context.getString(2131887337);
                Intrinsics.checkNotNullExpressionValue(string214, "getString(...)");
                return string214;
            case "Sweden":
                String string215 = context.getString(2131887338);
                Intrinsics.checkNotNullExpressionValue(string215, "getString(...)");
                return string215;
            case "Switzerland":
                String string216 = context.getString(2131887339);
                Intrinsics.checkNotNullExpressionValue(string216, "getString(...)");
                return string216;
            case "Syria":
                String string217 = context.getString(2131887340);
                Intrinsics.checkNotNullExpressionValue(string217, "getString(...)");
                return string217;
            case "Taiwan":
                String string218 = context.getString(2131887341);
                Intrinsics.checkNotNullExpressionValue(string218, "getString(...)");
                return string218;
            case "Tajikistan":
                String string219 = context.getString(2131887342);
                Intrinsics.checkNotNullExpressionValue(string219, "getString(...)");
                return string219;
            case "Tanzania":
                String string220 = context.getString(2131887343);
                Intrinsics.checkNotNullExpressionValue(string220, "getString(...)");
                return string220;
            case "Thailand":
                String string221 = context.getString(2131887344);
                Intrinsics.checkNotNullExpressionValue(string221, "getString(...)");
                return string221;
            // The hyphenated "Timor-Leste" is the only form matched; "East Timor" or "Timor Leste"
            // without the hyphen is returned unchanged.
            case "Timor-Leste":
                String string222 = context.getString(2131887346);
                Intrinsics.checkNotNullExpressionValue(string222, "getString(...)");
                return string222;
            case "Togo":
                String string223 = context.getString(2131887347);
                Intrinsics.checkNotNullExpressionValue(string223, "getString(...)");
                return string223;
            case "Tokelau":
                String string224 = context.getString(2131887348);
                Intrinsics.checkNotNullExpressionValue(string224, "getString(...)");
                return string224;
            case "Tonga":
                String string225 = context.getString(2131887349);
                Intrinsics.checkNotNullExpressionValue(string225, "getString(...)");
                return string225;
            case "Trinidad and Tobago":
                String string226 = context.getString(2131887350);
                Intrinsics.checkNotNullExpressionValue(string226, "getString(...)");
                return string226;
            case "Tunisia":
                String string227 = context.getString(2131887351);
                Intrinsics.checkNotNullExpressionValue(string227, "getString(...)");
                return string227;
            case "Türkiye":
                String string228 = context.getString(2131887352);
                Intrinsics.checkNotNullExpressionValue(string228, "getString(...)");
                return string228;
            case "Turkmenistan":
                String string229 = context.getString(2131887353);
                Intrinsics.checkNotNullExpressionValue(string229, "getString(...)");
                return string229;
            case "Turks and Caicos Islands":
                String string230 = context.getString(2131887354);
                Intrinsics.checkNotNullExpressionValue(string230, "getString(...)");
                return string230;
            case "Tuvalu":
                String string231 = context.getString(2131887355);
                Intrinsics.checkNotNullExpressionValue(string231, "getString(...)");
                return string231;
            case "Uganda":
                String string232 = context.getString(2131887356);
                Intrinsics.checkNotNullExpressionValue(string232, "getString(...)");
                return string232;
            case "Ukraine":
                String string233 = context.getString(2131887357);
                Intrinsics.checkNotNullExpressionValue(string233, "getString(...)");
                return string233;
            // The periods in "U.S." are part of this key and of "U.S. Virgin Islands", so "US
            // Outlying Islands" without them misses the label.
            case "U.S. Outlying Islands":
                String string234 = context.getString(2131887362);
                Intrinsics.checkNotNullExpressionValue(string234, "getString(...)");
                return string234;
            // "United States" is the only form recognised for this country; abbreviations such as
            // "USA" reach the default branch.
            case "United States":
                String string235 = context.getString(2131887360);
                Intrinsics.checkNotNullExpressionValue(string235, "getString(...)");
                return string235;
            case "U.S. Virgin Islands":
                String string236 = context.getString(2131887363);
                Intrinsics.checkNotNullExpressionValue(string236, "getString(...)");
                return string236;
            case "United Arab Emirates":
                String string237 = context.getString(2131887358);
                Intrinsics.checkNotNullExpressionValue(string237, "getString(...)");
                return string237;
            case "United Kingdom":
                String string238 = context.getString(2131887359);
                Intrinsics.checkNotNullExpressionValue(string238, "getString(...)");
                return string238;
            case "Uruguay":
                String string239 = context.getString(2131887361);
                Intrinsics.checkNotNullExpressionValue(string239, "getString(...)");
                return string239;
            case "Uzbekistan":
                String string240 = context.getString(2131887364);
                Intrinsics.checkNotNullExpressionValue(string240, "getString(...)");
                return string240;
            case "Vanuatu":
                String string241 = context.getString(2131887365);
                Intrinsics.checkNotNullExpressionValue(string241, "getString(...)");
                return string241;
            case "Vatican City":
                String string242 = context.getString(2131887366);
                Intrinsics.checkNotNullExpressionValue(string242, "getString(...)");
                return string242;
            case "Venezuela":
                String string243 = context.getString(2131887367);
                Intrinsics.checkNotNullExpressionValue(string243, "getString(...)");
                return string243;
            case "Vietnam":
                String string244 = context.getString(2131887368);
                Intrinsics.checkNotNullExpressionValue(string244, "getString(...)");
                return string244;
            case "Wallis and Futuna":
                String string245 = context.getString(2131887369);
                Intrinsics.checkNotNullExpressionValue(string245, "getString(...)");
                return string245;
            case "Western Sahara":
                String string246 = context.getString(2131887370);
                Intrinsics.checkNotNullExpressionValue(string246, "getString(...)");
                return string246;
            case "Yemen":
                String string247 = context.getString(2131887371);
                Intrinsics.checkNotNullExpressionValue(string247, "getString(...)");
                return string247;
            case "Zambia":
                String string248 = context.getString(2131887372);
                Intrinsics.checkNotNullExpressionValue(string248, "getString(...)");
                return string248;
            case "Zimbabwe":
                String string249 = context.getString(2131887373);
                Intrinsics.checkNotNullExpressionValue(string249, "getString(...)");
                return string249;
            // Any name not listed above is returned exactly as passed. The result is therefore
            // never null, and callers show the English name when no translation is wired up.
            default:
                return country;
        }
    }

    /**
     * Uses the same exact-match scheme as getLocalizedCountry for seven continent labels. Any
     * other value, including a differently cased name such as "north america", is returned
     * unchanged.
     */
    public static final String getLocalizedContinent(Context context, String continent) {
        // A null continent throws here before any resource access; a null context fails only when
        // a label matches and getString is reached.
        Intrinsics.checkNotNullParameter(continent, "continent");
        // "Australia" is not one of these labels, only "Oceania" is, so passing the country name
        // where a continent is expected returns it untranslated.
        switch (continent) {
            case "Africa":
                // As in the country lookup, the text comes from the context's resources for the
                // active locale, and the check below guards the platform-typed result.
                String string = context.getString(2131887117);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            case "Antarctica":
                String string2 = context.getString(2131887118);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                return string2;
            case "Asia":
                String string3 = context.getString(2131887119);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                return string3;
            case "Europe":
                String string4 = context.getString(2131887120);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                return string4;
            case "North America":
                String string5 = context.getString(2131887121);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                return string5;
            case "Oceania":
                String string6 = context.getString(2131887122);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                return string6;
            case "South America":
                String string7 = context.getString(2131887123);
                Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                return string7;
            // The fallback keeps the method total: every non-null input yields a non-null string,
            // translated or not.
            default:
                return continent;
        }
    }

    /**
     * Returns true unless both "Lan Profile" and "GeoIP Profile" appear as names in the list. The
     * three return statements reduce to the negation of "both present": neither gives true, both
     * gives false, and exactly one gives true. An empty list therefore returns true, and
     * duplicates or extra profiles with other names do not change the answer.
     */
    public static final boolean hasMissingProfile(List<FirewallProfile> profileList) {
        // A null list throws here. Null elements are not guarded, so a null entry makes
        // profile.getName() throw when a loop reaches it.
        Intrinsics.checkNotNullParameter(profileList, "profileList");

        // Each name gets its own pass so the two flags are independent. Each pass stops at its
        // first match, so in the worst case the two passes together read the list twice.
        boolean hasLanProfile = false;
        // The scan runs in list order; where the Lan profile sits in the list only affects how
        // soon the loop stops, not the result.
        for (FirewallProfile profile : profileList) {
            // areEqual is null-safe, so a profile with a null name simply does not match. The
            // comparison is exact and case-sensitive, so "LAN Profile" would not count.
            if (Intrinsics.areEqual(profile.getName(), "Lan Profile")) {
                hasLanProfile = true;
                // Stopping at the first hit is enough because only presence matters; a second
                // profile with the same name adds nothing.
                break;
            }
        }
        boolean hasGeoProfile = false;
        // The second pass restarts from the beginning rather than continuing from the first loop's
        // break point, so it also finds a GeoIP profile that sits before the Lan profile.
        for (FirewallProfile profile : profileList) {
            // Same exact-name rule for the second profile; only the name is compared, and no other
            // field of the profile is examined.
            if (Intrinsics.areEqual(profile.getName(), "GeoIP Profile")) {
                hasGeoProfile = true;
                break;
            }
        }

        // Example: a list holding only "Lan Profile" sets hasLanProfile true and hasGeoProfile
        // false, passes both early returns and reaches the final true.
        if (!hasLanProfile && !hasGeoProfile) return true;
        // This is the only path that returns false.
        if (hasLanProfile && hasGeoProfile) return false;
        // Reached when exactly one of the two names is present.
        return true;
    }

    /**
     * Unlinks the entry matching the key (and the value, if values are given) from its bucket chain.
     * Returns the index of the removed entry, or -1 if none matched.
     */
    public static int removeEntry(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        // The hash determines both the bucket (the low bits selected by mask) and the prefix
        // stored in each entry (the remaining high bits). It must therefore be the same hash used
        // when the entry was inserted, or the search starts in the wrong bucket and reports -1.
        int hash = HashUtil.hash(key);
        // With a mask of 7, hash 43 lands in bucket 43 & 7 = 3. The bucket must index into the
        // table, so mask must be smaller than the table's length.
        int bucket = hash & mask;
        // Table slots hold 1-based entry indices so that 0 can mean an empty bucket. A zero-filled
        // table fresh from createTable therefore starts with every bucket empty.
        int next = getTableEntry(bucket, table);
        // An empty bucket means no entry with this key is linked there, so the method returns -1
        // without touching any array.
        if (next != 0) {
            // In each entry, the bits outside the mask carry the high part of that key's hash. The
            // bits inside the mask carry the 1-based index of the next entry in the chain, with 0
            // ending it. For mask 7, ~mask keeps every bit from bit 3 upward.
            int hashPrefixMask = ~mask;
            // Continuing the example, hash 43 (binary 101011) has prefix 40 (binary 101000); only
            // entries whose high bits equal 40 need a full key comparison.
            int hashPrefix = hash & hashPrefixMask;
            // A value of -1 marks the entry being examined as the bucket head. That decides
            // whether a match rewrites the table slot or a predecessor entry.
            int previousIndex = -1;
            // Stops only on a match or a 0 link, so every chain must end in a 0 link for the loop
            // to finish.
            while (true) {
                // Converts the 1-based link to an array index: link 5 means entries[4], keys[4]
                // and values[4].
                int entryIndex = next - 1;
                int entry = entries[entryIndex];
                // Reads the successor before deciding anything, because both match branches need
                // it to bridge over the removed entry.
                next = entry & mask;
                // The cheap prefix comparison rejects most non-matching entries before
                // ObjectUtil.equal runs on the keys. Passing a null values array makes removal
                // key-only. When values are given, both key and value must match, so among several
                // entries with equal keys only the one with an equal value is unlinked.
                if ((entry & hashPrefixMask) == hashPrefix && ObjectUtil.equal(key, keys[entryIndex]) && (values == null || ObjectUtil.equal(value, values[entryIndex]))) {
                    // When the head entry is removed there is no predecessor, so the bucket itself
                    // must point past it.
                    if (previousIndex == -1) {
                        // Example: table slot 3 holds 5 and entries[4] links to 2. Removing
                        // entries[4] writes 2 into slot 3, or writes 0 if it was the only entry,
                        // which empties the bucket.
                        setTableEntry(bucket, next, table);
                        return entryIndex;
                    }
                    // For a later entry, the predecessor keeps its own hash prefix and only its
                    // link bits are replaced with the removed entry's successor. With mask 7, a
                    // predecessor value of 42 (prefix 40, link 2) becomes 40 when the removed
                    // entry was last in the chain.
                    entries[previousIndex] = entries[previousIndex] & hashPrefixMask | next & mask;
                    // Only links change; the removed slot in entries, keys and values is left as
                    // it was here, and the returned 0-based index tells the caller which slot that
                    // is.
                    return entryIndex;
                }
                // The chain ended without a match, so the key (or key and value pair) is not
                // present.
                if (next == 0) {
                    // Nothing has been modified on this path; the table and every entry are
                    // exactly as they were before the call.
                    return -1;
                }
                // Remembers the current entry so that a match further along the chain can relink
                // it.
                previousIndex = entryIndex;
            }
        }
        // Reached only when the bucket was empty.
        return -1;
    }

    // Entries are stored unsigned in byte, short or int arrays depending on the table size.
    public static int getTableEntry(int index, Object table) {
        // byte is signed in Java, so masking with 0xff reads the stored value as 0 to 255; a
        // stored 200 comes back as 200, not -56.
        if (table instanceof byte[]) {
            return ((byte[]) table)[index] & 0xff;
        }
        // Casting a short to char reinterprets it as unsigned 0 to 65535, which does for the
        // middle width what the 0xff mask does for bytes.
        if (table instanceof short[]) {
            return (char) ((short[]) table)[index];
        }
        // Any other table is treated as int[], so an object of some other type makes the cast
        // throw ClassCastException. In every branch, an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        return ((int[]) table)[index];
    }

    /**
     * Chooses the narrowest element type whose unsigned range, as read back by getTableEntry,
     * covers the table's size. Every element of a new Java array is 0, so every bucket starts
     * empty under removeEntry's convention.
     */
    public static Object createTable(int size) {
        // The power-of-two test works because highestOneBit returns its input only when exactly
        // one bit is set: 16 passes, while 12 gives 8 and is rejected. Zero, negatives and 1 fail
        // the first test, and the upper bound is 2^30.
        if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
            // Throws before any allocation, so a bad size is reported at creation rather than
            // showing up later as wrong bucket indices.
            throw new IllegalArgumentException(StringUtil.concat(size, "must be power of 2 between 2^1 and 2^30: "));
        }
        // Up to 256 slots, values up to 255 fit an unsigned byte as read through getTableEntry, so
        // one byte per slot suffices.
        if (size <= 256) {
            return new byte[size];
        }
        // Up to 65536 slots, unsigned 16-bit values reaching 65535 suffice, at two bytes per slot.
        if (size <= 65536) {
            return new short[size];
        }
        // Larger tables need full ints, at four bytes per slot.
        return new int[size];
    }

    /**
     * Counterpart of getTableEntry. The narrowing casts keep only the low 8 or 16 bits, so a value
     * must fit the width createTable chose: 200 stored in a byte table reads back as 200, but 300
     * would read back as 44.
     */
    public static void setTableEntry(int index, int value, Object table) {
        // These instanceof checks must agree with getTableEntry's, otherwise a value written at
        // one width would be read back at another.
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
            return;
        }
        // The same truncation rule applies at 16 bits: 70000 written to a short table would read
        // back as 4464.
        if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
            return;
        }
        ((int[]) table)[index] = value;
    }
}
