/*
 * Checks ZipDic lookups against the dictionary in dic/, which must be found from the working
 * directory. The tests cover each kanji and kana mode for one known code, and null for a bad mode,
 * a malformed or unknown code, or missing dictionary files. Some tests compare the process's open
 * file count before and after a lookup, to show that the dictionary file is closed again.
 */
package jp.co.evlaren.zipdic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assume.assumeNotNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * ZipDicのテスト。dic/に同梱した辞書を引く
 */
public class ZipDicTest implements ZipDicIF{
	
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	
	/**
	 * The relative path resolves against the working directory, so these tests must run from the
	 * repository root.
	 */
	ZipDic dic = new ZipDic("dic");
	
	@Test
	public void kanjiByCode(){
		assertEquals("北海道", dic.getAddress("0600001", MODE_PREFECTURE));
		assertEquals("札幌市中央区", dic.getAddress("0600001", MODE_CITY));
		assertEquals("北一条西", dic.getAddress("0600001", MODE_TOWN));
		assertEquals("北海道札幌市中央区北一条西", dic.getAddress("0600001", MODE_ADDRESS));
		assertEquals("北海道札幌市中央区", dic.getAddress("0600001", MODE_ADDRESS2));
		assertEquals("札幌市中央区北一条西", dic.getAddress("0600001", MODE_ADDRESS3));
		// 引き終えたら辞書ファイルを閉じている
		int open = openFiles();
		dic.getAddress("0600001", MODE_ADDRESS);
		// An unknown code must release the file too, not only a successful lookup.
		dic.getAddress("1234567", MODE_ADDRESS);
		assertEquals(open, openFiles());
	}
	
	@Test
	public void kanaByCode(){
		assertEquals("ﾌｸｵｶｹﾝ", dic.getAddress("8100001", MODE_PREFECTURE_KANA));
		assertEquals("ﾌｸｵｶｼﾁｭｳｵｳｸ", dic.getAddress("8100001", MODE_CITY_KANA));
		assertEquals("ﾃﾝｼﾞﾝ", dic.getAddress("8100001", MODE_TOWN_KANA));
		assertEquals("ﾌｸｵｶｹﾝﾌｸｵｶｼﾁｭｳｵｳｸﾃﾝｼﾞﾝ", dic.getAddress("8100001", MODE_ADDRESS_KANA));
		assertEquals("ﾌｸｵｶｹﾝﾌｸｵｶｼﾁｭｳｵｳｸ", dic.getAddress("8100001", MODE_ADDRESS2_KANA));
		assertEquals("ﾌｸｵｶｼﾁｭｳｵｳｸﾃﾝｼﾞﾝ", dic.getAddress("8100001", MODE_ADDRESS3_KANA));
	}
	
	@Test
	public void badModeOrCodeGivesNull(){
		assertNull(dic.getAddress("1000001", 0));
		// Mode 0 and MODE_MAX + 1 lie just outside the accepted modes and both yield null.
		assertNull(dic.getAddress("1000001", MODE_MAX + 1));
		assertNull(dic.getAddress(null, MODE_ADDRESS));
		// Six digits is one short of a seven-digit code, so it is rejected.
		assertNull(dic.getAddress("100001", MODE_ADDRESS));
		int open = openFiles();
		// A hyphenated code must give null without leaving a file open.
		assertNull(dic.getAddress("100-001", MODE_ADDRESS));
		assertEquals(open, openFiles());
	}
	
	@Test
	public void missingDataGivesNull() throws Exception{
		// An empty temporary folder has no dictionary files at all.
		assertNull(new ZipDic(tmp.getRoot().getPath()).getAddress("1000001", MODE_ADDRESS));
		assertNull(dic.getAddress("1234567", MODE_ADDRESS));
		File zipOnly = tmp.newFolder();
		// A folder holding only ZIP_FILE_NAME from dic/ must still give null rather than throw.
		Files.copy(new File("dic", ZIP_FILE_NAME).toPath(), new File(zipOnly, ZIP_FILE_NAME).toPath());
		assertNull(new ZipDic(zipOnly.getPath()).getAddress("1000001", MODE_ADDRESS));
	}
	
	/**
	 * このプロセスが開いているファイルの数(/procのないOSではテストを飛ばす)
	 */
	private int openFiles(){
		String[] fds = new File("/proc/self/fd").list();
		// File.list() returns null when /proc/self/fd does not exist. The cast keeps the array
		// from being spread as varargs, so the null itself makes assumeNotNull skip the calling
		// test.
		assumeNotNull((Object)fds);
		return fds.length;
	}
}
