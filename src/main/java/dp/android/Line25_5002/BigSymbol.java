/*
 * Animates one enlarged symbol over a reel cell. flying or reflying starts it with a type, move
 * grows its visible height and advances its frame counters, and draw renders it at one of five
 * reel positions. The type picks the base image and, for 16384 down to 2048, a row of the cat
 * sheet. Every type except 32768 also gets the wild overlay, and all types get the wakudai frame.
 */
package dp.android.Line25_5002;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class BigSymbol {
	
	private static Random rand = new Random();
	
	private float bottomY = 400f;
	private float x = 0f;
	private float y = 0f;
	private float disp_x = 100f;
	private float disp_y = 100f;
	private float g = 10f;
	private float gd = 1f;
	private float s = 1f;
	/**
	 * These are the top-left corners of the five reel cells, 90 pixels apart; draw indexes this
	 * array with reelNo, so reelNo must be 0 to 4.
	 */
	private int[][] reelZahyo = {{18, 73}, {108, 73}, {198, 73}, {288, 73}, {378, 73}};
	
	public boolean flying = false; 
	public int pat = 0;
	public int catpat = 0;
	public int wakupat = 0;
	public int type = 0;
	public int delay = 0;
	
	private float disp_w = 80f;
	private float disp_h = 0f;
	private float w = 0f; 
	
	public void init() {
		flying = false;
	}
	
	/**
	 * Starts at zero height, so move reveals the symbol 5 pixels per call and reaches the full 174
	 * after 35 calls. Plays yokoku5 when sound is on.
	 */
	public void flying(int t) {
		
		type = t;
		pat = 0;
		catpat = 0;
		wakupat = 0;
		delay = 0;
		flying = true;
		w = 0;
		disp_h = 0;
		
		if (Settings.soundEnabled) Assets.yokoku5.play(1);
	}
	
	/**
	 * Does the same reset as flying, but starts at full height and plays no sound.
	 */
	public void reflying(int t) {
		
		type = t;
		pat = 0;
		catpat = 0;
		wakupat = 0;
		delay = 0;
		flying = true;
		w = 0;
		disp_h = 174;
	}
	
	public int getType() {
		return type;
	}
	
	public boolean isFlying() {
		return flying;
	}
	
	public void move() {
	
		if (flying) {
			// delay alternates between 0 and 1, so the frame counters below advance on every
			// second call while the height grows on every call.
			delay++;
			if (delay > 1) {delay = 0;}
			
			
			w = 0f;
			// grow downwards until the full symbol height is shown
			disp_h += 5;
			if (disp_h > 174) {disp_h = 174;}
			
			if (delay == 0) {
				pat++;
				if (pat > 15) {pat = 0;}
				
				wakupat++;
				if (wakupat > 25) {wakupat = 0;}
			
				catpat++;
				if (catpat > 8) {catpat = 0;}
			}
		}
	}
	
	public Point getCenter() {
		return new Point((int)(this.disp_x + this.disp_w/2), (int)(this.disp_y + this.disp_h/2));
	}
	
	public void draw(Graphics g, int reelNo) {
		if (flying) {
			
			if (type == Reels.WILD) {
	
				g.drawPixmap(Assets.reel, reelZahyo[reelNo][0], reelZahyo[reelNo][1], 
						345, 0, 
						86, (int)disp_h, 
						87, (int)disp_h+1);
				
				g.drawPixmap(Assets.reel, reelZahyo[reelNo][0], reelZahyo[reelNo][1], 
						173, 0, 
						86, (int)disp_h, 
						87, (int)disp_h+1);	
			
			} else if (type == 32768) {

				g.drawPixmap(Assets.reel, reelZahyo[reelNo][0], reelZahyo[reelNo][1], 
						431, 0,
						86, (int)disp_h, 
						87, (int)disp_h+1);
				
				g.drawPixmap(Assets.reel, reelZahyo[reelNo][0], reelZahyo[reelNo][1], 
						259, 0, 
						86, (int)disp_h, 
						87, (int)disp_h+1);
				
			} else if (type == 16384) {
				
				g.drawPixmap(Assets.reel, reelZahyo[reelNo][0], reelZahyo[reelNo][1], 
						431, 0,
						86, (int)disp_h, 
						87, (int)disp_h+1);
				
				// Cat rows are 174 pixels tall: 16384 reads row 0, 8192 row 1, 4096 row 2 and 2048
				// row 3, and catpat (0 to 8) picks an 86-pixel column.
				g.drawPixmap(Assets.cat, reelZahyo[reelNo][0], reelZahyo[reelNo][1], 
						86*catpat, 0,
						86, (int)disp_h, 
						87, (int)disp_h+1);
			
			} else if (type == 8192) {

				g.drawPixmap(Assets.reel, reelZahyo[reelNo][0], reelZahyo[reelNo][1], 
						431, 0,
						86, (int)disp_h, 
						87, (int)disp_h+1);
				
				g.drawPixmap(Assets.cat, reelZahyo[reelNo][0], reelZahyo[reelNo][1], 
						86*catpat, 174,
						86, (int)disp_h, 
						87, (int)disp_h+1);
			
			} else if (type == 4096) {

				g.drawPixmap(Assets.reel, reelZahyo[reelNo][0], reelZahyo[reelNo][1], 
						431, 0,
						86, (int)disp_h, 
						87, (int)disp_h+1);
				
				g.drawPixmap(Assets.cat, reelZahyo[reelNo][0], reelZahyo[reelNo][1], 
						86*catpat, 174*2,
						86, (int)disp_h, 
						87, (int)disp_h+1);
			
			} else if (type == 2048) {
			
				g.drawPixmap(Assets.reel, reelZahyo[reelNo][0], reelZahyo[reelNo][1], 
						431, 0,
						86, (int)disp_h, 
						87, (int)disp_h+1);
				
				g.drawPixmap(Assets.cat, reelZahyo[reelNo][0], reelZahyo[reelNo][1], 
						86*catpat, 174*3,
						86, (int)disp_h, 
						87, (int)disp_h+1);
			}
			
			if (type != 32768) {
				// 120x200 animation frames scaled into the reel cell
				g.drawPixmap(Assets.wild, reelZahyo[reelNo][0], reelZahyo[reelNo][1], 
						(pat%5)*120, (pat/5)*200,
						120, (int)(disp_h/174f)*200, 
						87, (int)(disp_h/174f)*174+1);
			}
						
			//number wakudai
			g.drawPixmap(Assets.wakudai, reelZahyo[reelNo][0]-12, reelZahyo[reelNo][1]-20, 
					(wakupat%5)*119, (wakupat/5)*150,
					119, 150, 
					120, 214);
			 
		}
	}
	
	
	/**
	 * Shifting out the sign bit makes the value non-negative, so the result is 0 to n-1.
	 */
	private static int rand(int n) {
		return (rand.nextInt() >>> 1) % n;
	}
	
}
