/*
 * Holds the game's images, sound effects and music tracks as public static fields, so screens and
 * sprite classes can reach them directly instead of passing them around. Nothing here loads them:
 * each field stays null until it is assigned elsewhere, so a draw or play call made before loading
 * throws. The sprite classes read these fields directly: BigSymbol uses reel, cat, wild and
 * wakudai, CatBox uses reelcover, cat and bomb, and CatMove uses catmove and fairyeffect. yokoku5
 * and yokoku8 are played when those effects start.
 */
package dp.android.Line25_5002;

import dp.android.framework.Music;
import dp.android.framework.Pixmap;
import dp.android.framework.Sound;

public class Assets {
	
	public static Pixmap asciismall;
	public static Pixmap asciibig;
	public static Pixmap base;
	public static Pixmap baseDouble;
	public static Pixmap wakudai;
	/**
	 * BigSymbol cuts 86-pixel-wide symbol columns from this sheet at x 173, 259, 345 and 431.
	 */
	public static Pixmap reel;
	public static Pixmap reelcover;
	public static Pixmap cat;
	public static Pixmap catmove;
	public static Pixmap wild;
	public static Pixmap bomb;
	public static Pixmap info;
	public static Pixmap banner1;
	public static Pixmap banner2;
	public static Pixmap banner3;
	public static Pixmap banner4;
	public static Pixmap banner5;
	public static Pixmap banner6;
	public static Pixmap banner7;
	public static Pixmap banner8;
	public static Pixmap banner9;
	public static Pixmap fairy;
	public static Pixmap fairyeffect;
	public static Pixmap datasbase;
	
	public static Sound se01;
	public static Sound se02;
	public static Sound se03;
	public static Sound se04;
	public static Sound se05;
	public static Sound se06;
	public static Sound hit1;
	public static Sound hit2;
	public static Sound hit3;
	public static Sound hit4;
	public static Sound hit5;
	public static Sound hit6;
	public static Sound fan1;
	public static Sound fan2;
	public static Sound fan3;
	public static Sound start01;
	public static Sound stop01;
	public static Sound yokoku1;
	public static Sound yokoku2;
	public static Sound yokoku3;
	public static Sound yokoku4;
	public static Sound yokoku5;
	public static Sound yokoku6;
	public static Sound yokoku7;
	public static Sound yokoku8;
	public static Sound pay;
			
	public static Music pay1;
	public static Music pay2;
	public static Music pay3;
	public static Music bgm1;
	public static Music bgm2;
	public static Music bgm3;
	public static Music bgm4;
	public static Music bgm5;
	public static Music bgm6;
	public static Music bgm7;
	
}
