package jp.co.evlaren.zipdic;

/**
 * Holds one record's six fields. getRec sets all six before returning it, and a new instance
 * returns null from every getter.
 */
public class ZipDicBean {
	
	/**
	 * Names and kana are decoded from MS932 bytes in the record file.
	 */
	private String prename = null;
	private String ctyname = null;
	private String araname = null;
	private String prekana = null;
	private String ctykana = null;
	private String arakana = null;
	
	/**
	 * 都道府県名セッター
	 * @param pre 都道府県
	 */
	public void setPreName(String pre){
		prename = pre;
	}
	
	/**
	 * 都道府県名ゲッター
	 * @return String
	 */
	public String getPreName(){
		return prename;
	}
	
	/**
	 * 市町村名セッター
	 * @param cty 市町村
	 */
	public void setCtyName(String cty){
		ctyname = cty;
	}
	
	/**
	 * 市町村名ゲッター
	 * @return String
	 */
	public String getCtyName(){
		return ctyname;
	}
	
	/**
	 * 町域名セッター
	 * @param ara 町域
	 */
	public void setAraName(String ara){
		araname = ara;
	}
	
	/**
	 * 町域名ゲッター
	 * @return String
	 */
	public String getAraName(){
		return araname;
	}
	
	/**
	 * 都道府県カナセッター
	 * @param pre
	 */
	public void setPreKana(String pre){
		prekana = pre;
	}
	
	/**
	 * 都道府県カナゲッター
	 * @return String
	 */
	public String getPreKana(){
		return prekana;
	}
	
	/**
	 * 市町村カナセッター
	 * @param cty
	 */
	public void setCtyKana(String cty){
		ctykana = cty;
	}
	
	/**
	 * 市町村カナゲッター
	 * @return String
	 */
	public String getCtyKana(){
		return ctykana;
	}
	
	/**
	 * 町域カナセッター
	 * @param ara
	 */
	public void setAraKana(String ara){
		arakana = ara;
	}
	
	/**
	 * 町域カナゲッター
	 * @return String
	 */
	public String getAraKana(){
		return arakana;
	}
}
