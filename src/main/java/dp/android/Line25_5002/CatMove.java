/*
 * Runs a cat that crosses the screen from right to left and, once it has left, starts a reel
 * effect through Settings.reels. set places it at x 480 with a random speed and plays yokoku8.
 * move steps it and picks the effect when it passes the left edge, and draw shows the cat with
 * fairyeffect beside it.
 */
package dp.android.Line25_5002;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class CatMove {
	
	private static Random rand = new Random();
	
	private float bottomY = 400f;
	private float x = 0f;
	private float y = 0f;
	private float disp_x = 480f;
	private float disp_y = 0f;
	private float disp_w = 72;
	private float disp_h = 80;
	private float s = 1f;
	
	private boolean disping = false;
	private boolean dispend = true;
	public int pt = 0;
	public int pat = 0;
	public int type = 0;
	public int delay = 0;
	
	public void init(int round) {
		disping = false;
		dispend = true;
	}
	
	public void set() {
		
		pt = 0;
		pat = 0;
		disp_x = 480f;
		disp_y = 0f;
		disping = true;
		dispend = false;
		disp_w = 72;
		disp_h = 80;
		// Sets a speed of 30 to 39 pixels per step.
		s = rand(10)+30;
		if (s > 40) s = 40;  
		
		if (Settings.soundEnabled) Assets.yokoku8.play(1);
	}
	
	public boolean isDisping() {
		return disping;
	}
	
	public boolean isDispEnd() {
		return dispend;
	}
	
	public void move() {
		if (disping) {
			
			delay++;
			// Position and frame advance only on every fifth call; at speed 30, the cat needs 19
			// steps, or 95 calls, to get past x -72.
			if (delay > 4) {
				delay = 0;
			
				pat++;
				if (pat > 7) {pat = 0;}
			
				pt++;
				disp_x-=s*1;
			}
			
			// once off screen, decide which reel effect follows
			if (disp_x < -disp_w) {
				disping = false;
				dispend = true;
				
				int dice = rand(100);
				// dice 0 to 4 (5%) changes the reel kind. 5 to 19 (15%) puts type 32768 on reels 0
				// and 1. Otherwise each of reels 1 to 4 gets the wild with 1 in 3 odds.
				if (Settings.getbeaseOut() < 88) {
					
					if (dice < 5) {
						Settings.reels.reelKindChg(1);
						
					} else if (dice < 20) {
						for (int i=0; i<2; i++) {
							Settings.reels.bigsymbol[i].flying(32768);
						}
						
					} else {
						for (int i=1; i<5; i++) {
							if (rand(3) == 0) Settings.reels.bigsymbol[i].flying(Reels.WILD);
						}
					}
				
				} else {
					// When getbeaseOut() is 88 or more, the dice is ignored and only reels 3 and 4
					// can get the wild, each at 1 in 3.
					for (int i=3; i<5; i++) {
						if (rand(3) == 0) Settings.reels.bigsymbol[i].flying(Reels.WILD);
					}
				}
			}
		}
	}
	
	/**
	 * Hides the cat without setting dispend, so a run stopped here never reports that it ended and
	 * triggers no reel effect.
	 */
	public void dispOff() {
		disping = false;
		pt = 0;
	}
	
	public Point getCenter() {
		return new Point((int)(disp_x + disp_w/2), (int)(disp_y + disp_h/2));
	}
	
	public void draw(Graphics g) {
		if (disping) {
			
			g.drawPixmap(Assets.catmove, (int)disp_x, (int)disp_y, 
					(int)disp_w*pat, 0,
					(int)disp_w, (int)disp_h, 
					(int)disp_w, (int)disp_h);
			
			// The fairyeffect column follows delay (0 to 4) and its row follows pat/2 (0 to 3); it
			// is drawn 10 pixels right of the cat's center.
			g.drawPixmap(Assets.fairyeffect, (int)(disp_x + disp_w/2)+10, (int)disp_y+20, 
					150*delay, 100*(pat/2),
					150, 100, 
					150, 100);
		}
	}
	
	private static int rand(int n) {
		return (rand.nextInt() >>> 1) % n;
	}
	
}
