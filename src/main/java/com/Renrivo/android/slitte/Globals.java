/*
 * Data kinds the download service fetches; All stands for every other kind.
 */
package com.Renrivo.android.slitte;

public class Globals {

	public enum eDataTypes { All, Ticker, Album, Articles, Tabs }
}
