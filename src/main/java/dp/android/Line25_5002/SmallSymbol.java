/*
 * A reel-cell symbol animation that, once started, grows to 58 pixels tall while cycling picture
 * and sparkle frames. flying() or reflying() starts it, move() advances height and frame counters
 * once per call, and draw() paints it at the cell chosen by reel and row, doing nothing while
 * flying is false.
 */
package dp.android.Line25_5002;

import android.graphics.Point;

import dp.android.framework.Graphics;
import dp.android.framework.Pixmap;

import java.util.Random;

public class SmallSymbol {
	private static Random rand = new Random();
	private float bottomY = 400.0f;
	
	private float x = 0.0f;
	private float y = 0.0f;
	
	private float disp_x = 100.0f;
	private float disp_y = 100.0f;
	private float gravity = 10.0f;
	private float gravityStep = 1.0f;
	private float speed = 1.0f;
	
	public boolean flying = false;	//飛んでいるかどうか

	//リールの5つのポイント座標
	private int[][] reelZahyo = {{ 18, 73}, {108, 73}, {198, 73}, {288, 73}, {378, 73}};
	//画像のパターン
	public int pat = 0;
	//キラキラのパターン
	public int wakupat = 0;
	
	//アニメーションの遅延
	public int delay = 0;

	private float disp_w = 80.0f;
	private float disp_h = 0.0f;	//表示の高さ（最大58）

	private float wakeOffset = 0.0f;
	
	//初期化
	public void init(){
		flying = false;
	}
	
	//飛び始める
	public void flying( int type ){
		this.type = type;
		pat = 0;
		wakupat = 0;
		delay = 0;

		flying = true;
		wakeOffset = 0.0f;
		disp_h = 0.0f;
	}
	
	//飛び始める
	public void reflying( int type ){
		this.type = type;
		pat = 0;
		wakupat = 0;
		delay = 0;

		flying = true;
		wakeOffset = 0.0f;
		disp_h = 58.0f;	//リールのフルサイズ58
	}

	public int type = 0;
	public int getType(){
		return type;
	}
	
	public boolean isFlying(){
		return flying;
	}
	
	//中心ポイントを計算
	public Point getCenter(){
		return new Point( (int)(disp_x + disp_w / 2.0f) , (int)(disp_y + disp_h / 2.0f) );
	}
	
	//移動
	public void move(){
		if( flying ){
			delay++;
			if( delay > 5 ) delay = 0;
			
			wakeOffset = 0.0f;
			disp_h = disp_h + 5.0f;
			if( disp_h > 58){
				disp_h = 58;
			}
			if( delay == 0 ){
				pat++;
				if( pat > 5 ) pat = 0;
				
				//キラキラ用
				wakupat++;
				if( wakupat > 24 ) wakupat = 0;
			}
		}
	}

	//描画
	public void draw(Graphics g, int reelNum, int rowNum) {	//リール番号(0-4), 段数(0-2)
		// Each type picks a source row in Assets.reel; for the animated ones pat * 86 steps the
		// source x to one of six frames, while WILD uses a fixed source x of 0.
		if( flying ){
			if (type == Reels.WILD) {
				g.drawPixmap(Assets.reel, reelZahyo[reelNum][0], reelZahyo[reelNum][1] + rowNum * 58, 0, 232
						, 86, (int)disp_h, 87, (int)disp_h + 1);
			}
			else if (type == 0x4000) {
				g.drawPixmap(Assets.reel, reelZahyo[reelNum][0], reelZahyo[reelNum][1] + rowNum * 58, pat * 86, 348
						, 86, (int)disp_h, 87, (int)disp_h + 1);
			}
			else if (type == 0x2000) {
				g.drawPixmap(Assets.reel, reelZahyo[reelNum][0], reelZahyo[reelNum][1] + rowNum * 58, pat * 86, 406
						, 86, (int)disp_h, 87, (int)disp_h + 1);
			}
			else if (type == 0x1000) {
				g.drawPixmap(Assets.reel, reelZahyo[reelNum][0], reelZahyo[reelNum][1] + rowNum * 58, pat * 86, 464
						, 86, (int)disp_h, 87, (int)disp_h + 1);
			}
			else if (type == 0x800) {
				g.drawPixmap(Assets.reel, reelZahyo[reelNum][0], reelZahyo[reelNum][1] + rowNum * 58, pat * 86, 522
						, 86, (int)disp_h, 87, (int)disp_h + 1);
			}
			else if (type == 0x10) {
				// These four types draw two layers: a shared image from source x 431, then the
				// symbol from column x 86, whose source y of 0, 58, 116 or 174 picks the symbol.
				g.drawPixmap(Assets.reel, reelZahyo[reelNum][0], reelZahyo[reelNum][1] 
						+ rowNum * 58, 431, 0, 86, 171, 87, (int)disp_h + 1);
				g.drawPixmap(Assets.reel, reelZahyo[reelNum][0], reelZahyo[reelNum][1] 
						+ rowNum * 58, 86, 0, 86, (int)disp_h, 87, (int)disp_h + 1);
			}
			else if (type == 0x80) {
				g.drawPixmap(Assets.reel, reelZahyo[reelNum][0], reelZahyo[reelNum][1] 
						+ rowNum * 58, 431, 0, 86, 171, 87, (int)disp_h + 1);
				g.drawPixmap(Assets.reel, reelZahyo[reelNum][0], reelZahyo[reelNum][1] 
						+ rowNum * 58, 86, 58, 86, (int)disp_h, 87, (int)disp_h + 1);
			}
			else if (type == 0x20) {
				g.drawPixmap(Assets.reel, reelZahyo[reelNum][0], reelZahyo[reelNum][1] 
						+ rowNum * 58, 431, 0, 86, 171, 87, (int)disp_h + 1);
				g.drawPixmap(Assets.reel, reelZahyo[reelNum][0], reelZahyo[reelNum][1] 
						+ rowNum * 58, 86, 116, 86, (int)disp_h, 87, (int)disp_h + 1);
			}
			else if (type == 0x40) {
				g.drawPixmap(Assets.reel, reelZahyo[reelNum][0], reelZahyo[reelNum][1] 
						+ rowNum * 58, 431, 0, 86, 171, 87, (int)disp_h + 1);
				g.drawPixmap(Assets.reel, reelZahyo[reelNum][0], reelZahyo[reelNum][1] 
						+ rowNum * 58, 86, 174, 86, (int)disp_h, 87, (int)disp_h + 1);
			}

			// The sparkle comes from a grid five cells wide of 119 by 150; wakupat 7 gives column
			// 2, row 1, source (238, 150), drawn 17 pixels left and 5 above the cell.
			g.drawPixmap(Assets.wakudai, reelZahyo[reelNum][0] - 17, reelZahyo[reelNum][1] 
					+ rowNum * 58 - 5,  (wakupat % 5) * 119, (wakupat / 5) * 150, 119, 150, 121, 69);
		}
	}
	
	/**
	 * The unsigned shift clears the sign bit, so the result is always in 0 to i-1.
	 */
	private static int rand(int i) {
		return (rand.nextInt() >>> 1) % i;
	}
}
