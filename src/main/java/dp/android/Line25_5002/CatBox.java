/*
 * Runs one box whose cat rises out of a covered slot, stays up, and sinks again in a repeating
 * cycle, with a bomb animation when it is hit. set starts a cycle for a round, move advances it on
 * every second call, and draw layers the cover strip, the cat, the front cover and the bomb
 * according to the height in pat. The caller sets select, hitset, stopset, open and winadd to
 * change how move and draw proceed. init clears all of these flags, while set clears only hit and
 * stop.
 */
package dp.android.Line25_5002;

import dp.android.framework.Graphics;

import java.util.Random;

public class CatBox {
	
	private static Random rand = new Random();
	
	private float x = 0f;
	private float y = 0f;
	public float disp_w = 112f;
	public float disp_h = 94f;
	/**
	 * These are the top-left corners of the three box slots, 148 pixels apart; draw needs reelNo 0
	 * to 2.
	 */
	public int[][] reelZahyo = {{36, 120}, {184, 120}, {332, 120}};
	/**
	 * Source corner of each cat in the cat sheet, one 174-pixel row per type; set picks the row
	 * with rand(4).
	 */
	private int[][] catZahyo = {{86, 0}, {86, 174}, {86, 348}, {86, 522}};
	
	private boolean disping = false;  
	private boolean selected = false; 
	private boolean winadd = false;
	public boolean glay = false;
	private boolean hit = false;
	private boolean stop = false;
	
	public int pat = 0;
	public int bombpat = 0;
	public int type = 0;
	public int delay = 0;
	private int wait = 0;
	private int dispwait = 0;
	
	private int state = 0; 
	private int round = 0; 
	
	public void init() {
		disping = false;
		selected = false;
		winadd = false; 
		glay = false;
		hit = false;
		stop = false;
		
		pat = 0;
		bombpat = 0;
		type = 0;
		delay = 0;
		dispwait = 0;
		
		state = 0;
		round= 0;
	}
	
	public void set(int round) {
		hit = false;
		stop = false;
		
		this.round = round;
		// Capping the round at 5 keeps the display-time formula below from going negative.
		if (this.round > 5) this.round = 5;
		
		type = rand(4);
		disping = true;
		pat = 0;
		bombpat = 0;
		delay = 0;
		
		// A tick here is one move call in two. Round 0 rises after 0 to 19 ticks and stays up for
		// 200. Later rounds wait 0 to 99 ticks and stay up for 7*(5-round) plus 0 to 9 ticks, so
		// round 3 stays 14 to 23 ticks.
		if (this.round == 0) wait = rand(20);
		else wait = rand(100);
		
		// higher rounds keep the cat visible for a shorter time
		if (this.round == 0)  dispwait = 200;
		else dispwait = 7*(5-this.round) + rand(10);

		state = 0;
	}
	
	public void winadd() {
		winadd = true;
	}
	
	public void open() {
		if (!selected) {
			glay = true;
		}
	}
	
	public int getType() {
		return type;
	}
	
	/**
	 * Returns the rise height pat.
	 */
	public int getPat() {
		return pat;
	}
	
	public void select() {
		selected = true;
	}
	
	public void hitset() {
		hit = true;
	}
	
	public void stopset() {
		stop = true;
	}

	public boolean isdisping() {
		return disping;
	}
	
	public boolean isselected() {
		return selected;
	}
	
	
	public void move() {
		if (disping) {
			
			delay++;
			if (delay > 1) {delay = 0;}
					
			if (delay == 0) {
				
				if (selected) {
					
					// bombpat grows without limit. pat climbs to 20 when hit and to 10 otherwise,
					// so a hit cat rises fully while any other selected cat stops halfway.
					bombpat++;  
					pat++;
					if (hit) {
						if (pat > 20) {pat = 20;}
					}
					else{
						if (pat > 10) {pat = 10;}
					}
					
				} else {
				
					if (state == 0) {
						
						// stop sends the box straight to sinking with no display time, even in the
						// middle of a rise.
						if (stop) {state = 1; dispwait=0;}
								
						// rise after the wait has run out
						if (wait-- < 0) {
							// wait is decremented after the test, so with wait 0 the rise starts
							// on the second tick; pat then climbs by 2 up to 20.
							pat+=2;
							if (pat > 20) {pat = 20; state=1;}
							// After round 0, a cat that reaches half height turns back with even
							// odds and skips its display time.
							if (round != 0) if (pat == 10) if (rand(2) == 0) {state=1; dispwait=0;}
						}
					
					} else {
						
						// sink back after the display time and start over unless stopped
						if (dispwait-- < 0) {
							// When pat reaches 0, set restarts the cycle with a fresh random type
							// and wait, unless stop was set, which leaves the box empty.
							pat-=2;  
							if (pat <= 0) {
								pat = 0;
								if (!stop) set(round);
							}
						}
					}
				}
			}
		}
	}
	
	public void draw(Graphics g, int reelNo) {
		if (disping) {
			
			// bomb
			int bpat = bombpat/2%12;
			
			// bpat runs through 12 bomb frames, each lasting two bombpat steps, in a 4 by 3 grid
			// of 160-pixel cells. At pat 5 and above, the cat is drawn between the thin back strip
			// and the front cover, raised pat*5 pixels with 10+pat*5 rows. For example, pat 20
			// shows 110 rows starting 100 pixels above the slot.
			if (pat >= 10) {
				
				g.drawPixmap(Assets.reelcover, reelZahyo[reelNo][0], reelZahyo[reelNo][1], 
						0, 730,
						112, 10, 
						112, 10);
				
				if (hit) {
					// A hit cat shifts 0 to 3 pixels sideways as bombpat changes, which makes it
					// shake.
					g.drawPixmap(Assets.cat, reelZahyo[reelNo][0]+11+bombpat%4, reelZahyo[reelNo][1]-pat*5, 
							catZahyo[type][0], catZahyo[type][1],
							86, 10+pat*5,
							86, 10+pat*5);
				} else {
					g.drawPixmap(Assets.cat, reelZahyo[reelNo][0]+13, reelZahyo[reelNo][1]-pat*5, 
							catZahyo[type][0], catZahyo[type][1],
							86, 10+pat*5,
							86, 10+pat*5);
				}
						
				g.drawPixmap(Assets.reelcover, reelZahyo[reelNo][0], reelZahyo[reelNo][1], 
						0, 740,
						112, 94, 
						112, 94);
				
				// bomb
				if (hit) {
					g.drawPixmap(Assets.bomb, reelZahyo[reelNo][0]-24, reelZahyo[reelNo][1]-80,
							160*(bpat%4), (bpat/4)*160,
							160, 160, 
							160, 160);
				}
			
			} else if (pat > 4) {
			
				g.drawPixmap(Assets.reelcover, reelZahyo[reelNo][0], reelZahyo[reelNo][1], 
						0, 730,
						112, 10, 
						112, 10);
				
				if (hit) {
					g.drawPixmap(Assets.cat, reelZahyo[reelNo][0]+11+bombpat%4, reelZahyo[reelNo][1]-pat*5, 
							catZahyo[type][0], catZahyo[type][1],
							86, 10+pat*5,
							86, 10+pat*5);
				} else {
					g.drawPixmap(Assets.cat, reelZahyo[reelNo][0]+13, reelZahyo[reelNo][1]-pat*5, 
							catZahyo[type][0], catZahyo[type][1],
							86, 10+pat*5,
							86, 10+pat*5);
				}
				
				g.drawPixmap(Assets.reelcover, reelZahyo[reelNo][0], reelZahyo[reelNo][1], 
						0, 740,
						112, 94, 
						112, 94);
				
				// bomb
				if (hit) {
					g.drawPixmap(Assets.bomb, reelZahyo[reelNo][0]-24, reelZahyo[reelNo][1]-80,
							160*(bpat%4), (bpat/4)*160,
							160, 160, 
							160, 160);
				}
			
			} else {
					
				g.drawPixmap(Assets.reelcover, reelZahyo[reelNo][0], reelZahyo[reelNo][1], 
						0, 730,
						112, 10, 
						112, 10);
				
				g.drawPixmap(Assets.reelcover, reelZahyo[reelNo][0], reelZahyo[reelNo][1], 
						0, 740,
						112, 94, 
						112, 94);
			}
		}
	}
	
	
    /**
     * Expects only digits and spaces. Each digit is drawn as an 8 by 14 cell from reelcover at x
     * 205+8*digit, and a space still advances x by 8.
     */
    public void drawNumber(Graphics g, String str, int x, int y) {

        int len = str.length();
        int c;
        for (int i = 0; i < len; i++) {

                c = str.charAt(i);
                if(c!=' '){
	                    c -= '0';
	                    g.drawPixmap(Assets.reelcover, x, y, 8*c+205, 773, 8, 14);
				}
                x += 8;
        }
	}
	
	/**
	 * Left-pads the number with spaces to the given length and never cuts longer numbers; for
	 * example, num2str(7, 3) gives "  7".
	 */
	public String num2str(int i, int length){
        String str = "" + i;
        while(str.length()<length){
                str=" "+str; 
        }
        return str;
	}
	
	
	private static int rand(int n) {
		return (rand.nextInt() >>> 1) % n;
	}
}
