/*
 * Looks up a seven-digit postal code in two dictionary files kept in one directory and returns one
 * address field, or several joined with no separator, as chosen by mode. getAddress checks the
 * mode range and code length and that at least one file exists, then calls getRec. getRec scans
 * the index file for the code to get a byte offset, then reads the record file at that offset: a
 * 28-byte header giving six field lengths, followed by six MS932 strings that fill a ZipDicBean.
 * Any failure along the way yields null.
 */
package jp.co.evlaren.zipdic;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;

public class ZipDic implements ZipDicIF{
	
	//dicファイル格納パス
	String dic_path = null;
	/**
	 * ZipDicコンストラクタ
	 * @param path ZipDicファイル・satoe*.dicファイル格納パス 【必須】
	 */
	public ZipDic(String path){
		// The path is not checked here; each lookup adds "/" and a file name to it.
		dic_path = path;
	}
	
	/**
	 * 郵便番号から住所を取得します
	 * @param zip 郵便番号
	 * @param mode 取得したい住所の種類
	 * @return String zipコードに合わせた住所
	 */
	public String getAddress(String zip, int mode){
		String res = null;
		
		// Modes outside 1 to 12 return null before any file is touched.
		if(mode < MODE_PREFECTURE || MODE_MAX < mode){
			return res;
		}
		// Only the length is checked here; a seven-character code that is not numeric makes
		// parseInt in getRec throw, which is caught there and gives null.
		if(zip == null || zip == "" || zip.length() != 7){
			return res;
		}
		// This passes when either file exists; if the other one is missing, opening it in getRec
		// throws and the lookup returns null.
		if(!findDic()){
			return res;
		}
		
		ZipDicBean zipbean = getRec(zip);
		if(zipbean != null){
			switch(mode){
				case MODE_PREFECTURE:
					res = zipbean.getPreName();
					break;
				case MODE_CITY:
					res = zipbean.getCtyName();
					break;
				case MODE_TOWN:
					res = zipbean.getAraName();
					break;
				case MODE_ADDRESS:
					res = zipbean.getPreName() + zipbean.getCtyName() + zipbean.getAraName();
					break;
				case MODE_ADDRESS2:
					res = zipbean.getPreName() + zipbean.getCtyName();
					break;
				case MODE_ADDRESS3:
					res = zipbean.getCtyName() + zipbean.getAraName();
					break;
				case MODE_PREFECTURE_KANA:
					res = zipbean.getPreKana();
					break;
				case MODE_CITY_KANA:
					res = zipbean.getCtyKana();
					break;
				case MODE_TOWN_KANA:
					res = zipbean.getAraKana();
					break;
				case MODE_ADDRESS_KANA:
					res = zipbean.getPreKana() + zipbean.getCtyKana() + zipbean.getAraKana();
					break;
				case MODE_ADDRESS2_KANA:
					res = zipbean.getPreKana() + zipbean.getCtyKana();
					break;
				case MODE_ADDRESS3_KANA:
					res = zipbean.getCtyKana() + zipbean.getAraKana();
					break;
				default:
					break;
			}
		}else{
			return res;
		}
		return res;
	}
	
	/**
	 * dicファイルの存在チェックを行う
	 * @return boolean
	 */
	private boolean findDic(){
		boolean ret = false;
		File dic = new File(dic_path + "/" + DIC_FILE_NAME);
		File zip = new File(dic_path + "/" + ZIP_FILE_NAME);
		if(dic.exists() || zip.exists()){
			ret = true;
		}
		return ret;
	}
	
	/**
	 * dicファイルから一致するレコードを抜き出す
	 * @param zip 郵便番号
	 * @return ZipDicBean dicのレコードイメージ
	 */
	private ZipDicBean getRec(String zip){
		ZipDicBean res = null;
		boolean isFound = false;
		try{
			// zipコードから必要なレコードへのポインタを求める
			// Index entries are little-endian but readInt reads big-endian, so the query is
			// reversed once instead of every entry. For example, 1000001 = 0x000F4241 becomes
			// 0x41420F00.
			int zipc = Integer.parseInt(zip);
			// バイト順を反転する
			zipc = ((zipc << 24) & 0xff000000)
				 + ((zipc << 8)  & 0x00ff0000)
				 + ((zipc >> 8)  & 0x0000ff00)
				 + ((zipc >> 24) & 0x000000ff);
			// The index file is a run of 8-byte entries, each a code followed by the offset of its
			// record in the record file, both little-endian.
			File zipdic = new File(dic_path + "/" + ZIP_FILE_NAME);
			DataInputStream zipIn = new DataInputStream(new FileInputStream(zipdic));
			int num = 0;
			int p = 0;
			try {
				// The scan is linear and stops at the first match; reaching the end throws
				// EOFException, which ends the loop with isFound still false.
				while(true){
					num = zipIn.readInt();
					p = zipIn.readInt();
					
					if(num == zipc){
						// The offset is stored little-endian like the code, so it is reversed here
						// to get the real byte position for skip.
						p = ((p << 24) & 0xff000000)
							+ ((p << 8)  & 0x00ff0000)
							+ ((p >> 8)  & 0x0000ff00)
							+ ((p >> 24) & 0x000000ff);
						isFound = true;
						break;
					}
				}
			} catch (EOFException e) {}
			zipIn.close();
			
			if(isFound){
				// zipコードが存在する場合だけ、住所を求める
				File dicfile = new File(dic_path + "/" + DIC_FILE_NAME);
				FileInputStream dicin = new FileInputStream(dicfile);
				
				// レコードヘッダ(28バイト)を読み込む
				byte[] rec = new byte[28];
				// skip moves to the start of the record; the header and the six strings must then
				// be read in this order, since each read continues where the previous one ended.
				dicin.skip(p);
				dicin.read(rec,0,28);
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				ZipDicBean dictmp = new ZipDicBean();
				/* ヘッダに続くデータの並び
				 * 都道府県名
				 * 市区町村名
				 * 町域名
				 * 都道府県名(カナ)
				 * 市区町村名(カナ)
				 * 町域(カナ)
				 */
				int size = (rec[16] & 0xff) + ((rec[17] << 8) & 0xff00);
				// Each length is two little-endian header bytes, low byte first; for example 0x0A
				// then 0x00 gives 10. The six fields use byte pairs 16-17 through 26-27 in turn.
				byte[] pre = new byte[size];
				dicin.read(pre,0,size);
				bos.write(pre);
				dictmp.setPreName(bos.toString("MS932"));
				// Without the reset, the next toString would also contain the bytes of the fields
				// already decoded.
				bos.reset();
				size = (rec[18] & 0xff) + ((rec[19] << 8) & 0xff00);
				byte[] cty = new byte[size];
				dicin.read(cty,0,size);
				bos.write(cty);
				dictmp.setCtyName(bos.toString("MS932"));
				bos.reset();
				size = (rec[20] & 0xff) + ((rec[21] << 8) & 0xff00);
				byte[] ara = new byte[size];
				dicin.read(ara,0,size);
				bos.write(ara);
				dictmp.setAraName(bos.toString("MS932"));
				bos.reset();
				
				size = (rec[22] & 0xff) + ((rec[23] << 8) & 0xff00);
				byte[] prek = new byte[size];
				dicin.read(prek,0,size);
				bos.write(prek);
				dictmp.setPreKana(bos.toString("MS932"));
				bos.reset();
				size = (rec[24] & 0xff) + ((rec[25] << 8) & 0xff00);
				byte[] ctyk = new byte[size];
				dicin.read(ctyk,0,size);
				bos.write(ctyk);
				dictmp.setCtyKana(bos.toString("MS932"));
				bos.reset();
				size = (rec[26] & 0xff) + ((rec[27] << 8) & 0xff00);
				byte[] arak = new byte[size];
				dicin.read(arak,0,size);
				bos.write(arak);
				dictmp.setAraKana(bos.toString("MS932"));
				
				dicin.close();
				bos.close();
				// res is set only after all six fields have been read, so an exception partway
				// through leaves it null.
				res = dictmp;
			}
		}catch(Exception e){}
		return res;
	}
}
