/*
 * Holds one time-zone choice (a location ID, its display name and an offset string) through plain
 * accessors. Three static tables describe the selectable zones: display names, UTC offset strings
 * and short location IDs. Each table holds 93 entries aligned by index, so entry i in one matches
 * entry i in the other two. getGMTStatus turns an offset and a location ID into a label such as
 * "(GMT +09:00) Tokyo".
 */
package as.arc.aicontrol.initial;

import java.util.ArrayList;

public class Item_TimeZone
{
	/**
	 * The accessor names differ from the fields: setLocaleID writes locale, setLocaleIDName writes
	 * locale_name and setTimezone writes timezone.
	 */
	String locale;
	String locale_name;
	String timezone;
	
	/**
	 * getGMTStatus("+09:00", "Tokyo") returns "(GMT +09:00) Tokyo", and an empty offset gives
	 * "(GMT) Tokyo" with no offset. Only the empty string takes that branch. A null timezone
	 * throws NullPointerException at equalsIgnoreCase.
	 */
	public static String getGMTStatus(String timezone, String location_ID)
	{
		String status = "";
		if (timezone.equalsIgnoreCase(""))
		{
			status = "(GMT) " + location_ID;
		}
		else
		{
			status = "(GMT " + timezone + ") " + location_ID;
		}
		return status;
	}
	
	
	public String getLocaleID()
	{
		return locale;
	}
	public void setLocaleID(String locale)
	{
		this.locale = locale;
	}
	
	public String getLocaleIDName()
	{
		return locale_name;
	}
	public void setLocaleIDName(String locale_name)
	{
		this.locale_name = locale_name;
	}

	public String getTimezone()
	{
		return timezone;
	}
	public void setTimezone(String value)
	{
		timezone = value;
	}
	
	static ArrayList<Item_TimeZone> list_tz = null;
	
	
	
	 /**
	  * Display names for the selectable zones. Entry i pairs with array_timezone[i] and
	  * array_locale_id[i], so adding, removing or moving an entry needs the same change at the
	  * same index in both other arrays.
	  */
	 static String[] array_locale_id_s = 
	 	{
				"Samoa Standard Time; Midway Is."
				,"Hawaii Standard Time"
				,"Alaska Standard Time"
				,"Pacific Time (US & Canada); Tijuana"
				,"Arizona"
				,"Chihuahua, Mazatlan"
				,"Mountain Time (US & Canada)"
				,"Central America Standard Time; Guatemala"
				,"Central Time (US & Canada)"
				,"Mexico City; Tegucigalpa"
				,"Saskatchewan"
				,"Bogota, Lima, Quito, Rio Branco"
				,"Eastern Time (US & Canada)"
				,"Indiana (East)"
				,"Caracas"
				,"Asuncion"
				,"Atlantic Time (Canada)"
				,"Cuiaba"
				,"La Paz"
				,"Manaus"
				,"Santiago"
				,"Newfoundland"
				,"Brasilia, Sao Paulo"
				,"Buenos Aires, Georgetown"
				,"Cayenne, Fortaleza"
				,"Greenland Standard Time; Nuuk(Godthab)"
				,"Montevideo"
				,"Mid-Atlantic Standard Time"
				,"Azores Standard Time"
				,"Cape Verde Is."
				,"Casablanca"
				,"Greenwich Mean Time"
				,"Dublin, Edinburgh, Lisbon, London"
				,"Monrovia, Reykjavik"
				,"Amsterdam, Berlin, Rome, Stockholm, Vienna"
				,"Belgrade, Bratislava, Budapest, Prague"
				,"Brussels, Copenhagen, Madrid, Paris"
				,"Sarajevo, Skopie, Warsaw, Zagreb"
				,"Western Africa Time"
				,"Amman"
				,"Athens, Bucharest"
				,"Beirut"
				,"Egypt Standard Time; Cairo"
				,"Damascus"
				,"Harare, Pretoria"
				,"Helsinki, Kyiv, Riga, Sofia, Tallinn, Vilnius"
				,"Israel Standard Time; Jerusalem"
				,"Minsk"
				,"Windhoek"
				,"Central Africa Time"
				,"Eastern Europe Standard Time"
				,"Baghdad" 
				,"Istanbul" 
				,"Kaliningrad" 
				,"Kuwait, Riyadh" 
				,"Moscow, St. Petersburg, Kazan, Volgograd" 
				,"Nairobi"
				,"Iran Standard Time; Tehran"
				,"Abu Dhabi, Muscat"
				,"Baku"
				,"Tbilisi"
				,"Yerevan"
				,"Afghanistan Standard Time; Kabul" 
				,"Ekaterinburg" 
				,"Karachi, Islamabad, Tashkent"
				,"Chennai, Kolkata, Mumbai"
				,"Bombay, Calcutta, Madras, New Delhi, Colombo"
				,"Kathmandu"
				,"Almaty, Astana"
				,"Novosibirsk"
				,"Dhaka"
				,"Yangon(Rangoon)"
				,"Bangkok, Hanoi, Jakarta"
				,"Krasnoyarsk"
				,"Taipei"
				,"Beijing, Chongqing, Hong Kong, Urumqi"
				,"Irkutsk"
				,"Ulaanbaatar"
				,"Kuala Lumpur, Singapore"
				,"Perth"
				,"Tokyo, Osaka, Sapporo"
				,"Seoul"
				,"Yakutsk"
				,"Adelaide"
				,"Darwin"
				,"Brisbane"
				,"Melbourne, Sydney, Canberra"
				,"Guam, Port Moresby"
				,"Tasmania Standard Time; Hobart"
				,"Vladivostok"
				,"Magadan, Solomon Is., New Caledonia"
				,"Auckland, Wellington"
				,"Fiji, Kamchatka, Marshall Is."
	 	};
	 
	 /**
	  * UTC offset text in "+HH:MM" or "-HH:MM" form, in the same order as the names. For example,
	  * index 0 pairs "Samoa Standard Time; Midway Is." with "-11:00" and "Midway". The four empty
	  * entries, at indexes 30 to 33 (Casablanca through Monrovia), make getGMTStatus print "(GMT)"
	  * with no offset.
	  */
	 static String[] array_timezone = 
	 	{
		 	 "-11:00"
			,"-10:00"	
			,"-09:00"	
			,"-08:00"	
			,"-07:00"	
			,"-07:00"	
			,"-07:00"	
			,"-06:00"	
			,"-06:00"	
			,"-06:00"	
			,"-06:00"	
			,"-05:00"	
			,"-05:00"	
			,"-05:00"	
			,"-04:30"	
			,"-04:00"	
			,"-04:00"	
			,"-04:00"	
			,"-04:00"	
			,"-04:00"	
			,"-04:00"	
			,"-03:30"	
			,"-03:00"	
			,"-03:00"	
			,"-03:00"	
			,"-03:00"	
			,"-03:00"	
			,"-02:00"	
			,"-01:00"	
			,"-01:00"	
			,""
			,""
			,""
			,""
			,"+01:00"		
			,"+01:00"
			,"+01:00"
			,"+01:00"
			,"+01:00"
			,"+02:00"
			,"+02:00"
			,"+02:00"
			,"+02:00"
			,"+02:00"
			,"+02:00"
			,"+02:00"
			,"+02:00"
			,"+02:00"
			,"+02:00"
			,"+02:00"
			,"+02:00"
			,"+03:00"
			,"+03:00"
			,"+03:00"
			,"+03:00"
			,"+04:00"
			,"+03:00"
			,"+03:30"
			,"+04:00"
			,"+04:00"
			,"+04:00"
			,"+04:00"
			,"+04:30"
			,"+05:00"
			,"+05:00"
			,"+05:30"
			,"+05:30"
			,"+05:45"
			,"+06:00"
			,"+06:00"
			,"+06:00"
			,"+06:30"
			,"+07:00"
			,"+07:00"
			,"+08:00"
			,"+08:00"
			,"+08:00"
			,"+08:00" 
			,"+08:00" 
			,"+08:00" 
			,"+09:00" 
			,"+09:00" 
			,"+09:00" 
			,"+09:30" 
			,"+09:30" 
			,"+10:00" 
			,"+10:00" 
			,"+10:00" 
			,"+10:00" 
			,"+10:00" 
			,"+11:00" 
			,"+12:00" 
			,"+12:00"
	 	};
	 	
	 /**
	  * Short location IDs, mostly the city part of IANA zone names plus a few whole names such as
	  * "GMT", "EET", "MST7MDT" and "CST6CDT". They are aligned by index with the two arrays above.
	  */
	 static String[] array_locale_id = 
	 	{
		 	 "Midway"
			,"Honolulu"
			,"Anchorage"
			,"Tijuana"
			,"Phoenix"
			,"Chihuahua"
			,"MST7MDT"
			,"Guatemala"
			,"CST6CDT"
			,"Mexico_City"
			,"Regina"
			,"Bogota"
			,"Nipigon"
			,"Indianapolis"
			,"Caracas"
			,"Asuncion"
			,"Blanc-Sablon"
			,"Cuiaba"
			,"La_Paz"
			,"Manaus"
			,"Santiago" 
			,"St_Johns" 
			,"Sao_Paulo" 
			,"Buenos_Aires"
			,"Cayenne"
			,"Godthab" 
			,"Montevideo" 
			,"Noronha" 
			,"Azores" 
			,"Cape_Verde"
			,"Casablanca"
			,"GMT"
			,"Dublin"	
			,"Monrovia" 
			,"Amsterdam" 
			,"Belgrade" 
			,"Brussels" 
			,"Sarajevo" 
			,"Luanda" 
			,"Amman"
			,"Athens"
			,"Beirut"
			,"Cairo"
			,"Damascus"
			,"Harare"
			,"Helsinki"
			,"Jerusalem"
			,"Minsk"
			,"Windhoek"
			,"Lubumbashi"
			,"EET"
			,"Baghdad"
			,"Istanbul"
			,"Kaliningrad"
			,"Kuwait"
			,"Moscow"
			,"Nairobi"
			,"Tehran"
			,"Muscat"
			,"Baku"
			,"Tbilisi"
			,"Yerevan"
			,"Kabul"
			,"Yekaterinburg"
			,"Karachi"
			,"Kolkata"
			,"Colombo"
			,"Kathmandu"
			,"Almaty"
			,"Novosibirsk"
			,"Dhaka"
			,"Rangoon"
			,"Bangkok"
			,"Krasnoyarsk"
			,"Taipei"
			,"Chongqing"
			,"Irkutsk"
			,"Ulaanbaatar"
			,"Singapore"
			,"Perth"
			,"Tokyo"
			,"Seoul"
			,"Yakutsk"
			,"Adelaide"
			,"Darwin"
			,"Brisbane"
			,"Melbourne"
			,"Guam"
			,"Hobart"
			,"Vladivostok"
			,"Magadan"
			,"Auckland"
			,"Fiji"
	 	};
}
