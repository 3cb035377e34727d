/*
 * Constants shared with ZipDic: the names of the record file and the index file, and the lookup
 * modes, where 7 to 12 repeat 1 to 6 using the kana fields.
 */
package jp.co.evlaren.zipdic;

public interface ZipDicIF {
	
	//ファイル名
	public static final String DIC_FILE_NAME = "satoe1.dic";
	public static final String ZIP_FILE_NAME = "satoe2.dic";
	
	//取得モード
	public static final int MODE_PREFECTURE = 1;
	public static final int MODE_CITY = 2;
	public static final int MODE_TOWN = 3;
	public static final int MODE_ADDRESS = 4;
	public static final int MODE_ADDRESS2 = 5;
	public static final int MODE_ADDRESS3 = 6;
	
	public static final int MODE_PREFECTURE_KANA = 7;
	public static final int MODE_CITY_KANA = 8;
	public static final int MODE_TOWN_KANA = 9;
	public static final int MODE_ADDRESS_KANA = 10;
	public static final int MODE_ADDRESS2_KANA = 11;
	public static final int MODE_ADDRESS3_KANA = 12;
	
	/**
	 * getAddress rejects any mode above this, so it must equal the highest mode value.
	 */
	public static final int MODE_MAX = 12;
}
