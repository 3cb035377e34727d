/*
 * Prints the kanji address, then the kana address, that dictionary dic/ gives for postal code
 * args[0].
 */
import jp.co.evlaren.zipdic.ZipDic;
import jp.co.evlaren.zipdic.ZipDicIF;

/**
 * 郵便番号から住所を引く例。リポジトリ直下から実行する
 */
public class Lookup {
	public static void main(String[] args){
		ZipDic dic = new ZipDic("dic");
		System.out.println(dic.getAddress(args[0], ZipDicIF.MODE_ADDRESS));
		System.out.println(dic.getAddress(args[0], ZipDicIF.MODE_ADDRESS_KANA));
	}
}
