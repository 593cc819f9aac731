/*
 * Animates one of three covered boxes that award free games. set() draws a prize type from a
 * weighted table and fixes the free-game count, move() steps the pat animation each call, and
 * draw() renders the box at the reel slot passed in. A caller marks the chosen box with select()
 * and the others with open(). When a selected box finishes opening, move() writes its count into
 * Settings.ctFreeGame.
 */
package dp.android.Line25_5002;

import dp.android.framework.Graphics;

import java.util.Random;

public class CtGameBox {
    private static Random rand = new Random();
    private float x = 0, y = 0;

    public float disp_w = 112;
    public float disp_h = 94;

    /**
     * Each row is {weight, type}; the weights total 100, and a zero weight ends the table.
     */
    private int[][] ctFreeGameTabel45 = { 
			{    5,      3 },
			{   31,     2 },
			{   31,     1 },
			{   33,     0 },
			{    0,     0 }
    }; // total 100

    private int[][] ctFreeGameTabel3_low = { 
			{ 5, 3 },
			{ 31, 2 },
			{ 31, 1 },
			{ 33, 0 },
			{ 0, 0 }
	}; // total 100

    private int[][] ctFreeGameTabel3_high = { 
			{ 40, 3 },
			{ 20, 2 },
			{ 20, 1 },
			{ 20, 0 },
			{ 0, 0 }
    }; // total 100

    public int[][] reelZahyo = { 
    		{	36, 180 },
    		{	184, 180 },
    		{	332, 180 }
    };

    private int[][] catZahyo = {
    	{	86,	0 },
    	{	86,	174 },
    	{	86,	348 },
    	{	86,	522 }
    };
    
    private boolean disping = false;
    private boolean selected = false;
    private boolean winadd = false;
    public boolean glay = false;
    public int pat = 0;
    public int type = 0;
    public int delay = 0;
    public int number = 0;
    
    public void init() {
	    disping = false;
    	selected = false;
        winadd = false;
    	glay = false;
		pat = 0;
        type = 0;
		delay = 0;
		number = 0;
    }
    
    public void set() {
    	type = getCtFreeGame();
    	// Type 3 grants 10, or 10 or 15 at random when Settings.ctSymbol is 3, since rand(2)*5
    	// adds 0 or 5. Every other type grants 5.
    	if( type == 3 ) {
    		if( Settings.ctSymbol == 3 )
    			number = 10 + rand(2)*5;
    		else
    			number = 10;
    	}
    	else
    		number = 5;
    		
    	disping = true;
    	pat = 0;
		delay = 0;
		
    }

	private int getCtFreeGame() {
	 	// Weighted pick: each weight is subtracted from r (0 to 99) in turn, and the first row
	 	// that drives r negative wins. With the high table, r 45 gives 45-40=5, then 5-20=-15, so
	 	// type 2.
	 	int r = rand(100);
		int i = 0;
	 	if( Settings.ctSymbol == 3 ) {
	 		// A getbeaseOut() result under 87 selects the high table, which gives type 3 a weight
	 		// of 40 instead of 5.
	 		if( Settings.getbeaseOut() < 87 ) {
		        while( ctFreeGameTabel3_high[i][0] != 0 ) {
		        	r = r - ctFreeGameTabel3_high[i][0];
		         	if( r < 0 )
		        		return ctFreeGameTabel3_high[i][1];
		        	i++;
		        }
		        // Fallback after the zero row; with weights summing to 100 and r under 100, the
		        // loop returns first.
		        return 3;
	 		}
	 		else {
		        while( ctFreeGameTabel3_low[i][0] != 0 ) {
		        	r = r - ctFreeGameTabel3_low[i][0];
		         	if( r < 0 )
		        		return ctFreeGameTabel3_low[i][1];
		        	i++;
		        }
		        return 3;
	 		}
	 	}
	 	else {
	        while( ctFreeGameTabel45[i][0] != 0 ) {
	        	r = r - ctFreeGameTabel45[i][0];
	         	if( r < 0 )
	        		return ctFreeGameTabel45[i][1];
	        	i++;
	        }
	        return 3;
	 	}
	}

	public void winadd(){
        winadd = true;
	}

	/**
	 * Only unselected boxes go grey, so calling open() on every box after a choice leaves the
	 * chosen one alone.
	 */
	public void open() {
    	if( !selected )
    		glay = true;
	}
	
	public int getType() {
		return type;
	}
	
	public void select() {
    	selected = true;
		if( Settings.soundEnabled )
	        Assets.se01.play(1);
	}

	public boolean isdisping() {
		return disping;
	}
	 
	public void move() {
    	if( disping ) {
    		// delay alternates between 0 and 1, so the grey and selected steps run every other
    		// call, while the winadd step runs every call.
    		delay++;
    		if( delay > 1 )
    			delay = 0;
    		// glay is tested first, so a grey box only opens to pat 10 and never awards anything.
    		if( glay ) {
	    	    if( delay == 0 ) {
	    			pat++;
					if( pat > 10 )
						pat = 10;
	    		} 
    		}
    		else if( winadd ) {
    			pat++;
				if( pat > 20 )
					pat = 20;
    		}
	    	else if( delay == 0 ) {
	    		if( selected ) {
	    			// From 0, a selected box goes 2, 4, 6, 8, 10, 12. At 12 it is clamped to 10,
	    			// winadd is set and the prize is stored once, because later calls take the
	    			// winadd branch.
	    			pat += 2;
					if( pat > 10 ) {
						pat = 10;
						winadd = true;
					    if( type == 3 ) {
					     	Settings.ctFreeGame = number;
					     	if( Settings.soundEnabled )
					     		Assets.hit1.play(1);
					    }
					    else {
					     	Settings.ctFreeGame = number;
					     	if( Settings.soundEnabled )
					     		Assets.hit4.play(1);
					    }
					} 
	    		}
	    	}
    	}
    }
    
    public void draw(Graphics g,int reel) {
    	if( disping ) {
    		if( pat >= 10 ) {  // selected
    			g.drawPixmap(Assets.reelcover, reelZahyo[reel][0], reelZahyo[reel][1], 0, 730, 112, 10, 112, 10);
    			// The cat frame comes from catZahyo[type] and grows 5 px taller per pat step while
    			// rising above the box; the cover drawn after it stays in front.
    			g.drawPixmap(Assets.cat, reelZahyo[reel][0]+13, reelZahyo[reel][1]-pat*5,
    					catZahyo[type][0], catZahyo[type][1], 86, 10+pat*5, 86, 10+pat*5);
    			g.drawPixmap(Assets.reelcover, reelZahyo[reel][0], reelZahyo[reel][1], 0, 740, 112, 94, 112, 94);
    			if( pat > 12 && pat < 20 ) {
    				String str = num2str(number,2); 
    				// The offset (112-16)/2 = 48 centres the two 8 px digits. The number rises 6
    				// px per pat step and shows only while pat is 13 to 19.
    				drawNumber( g, str, reelZahyo[reel][0]+((int)disp_w-16)/2, reelZahyo[reel][1]-pat*5-pat );
    			}
    		}
    		else if( pat > 4 ) { // open cover
    			g.drawPixmap(Assets.reelcover, reelZahyo[reel][0], reelZahyo[reel][1], 0, 730, 112, 10, 112, 10);
    			g.drawPixmap(Assets.cat, reelZahyo[reel][0]+13, reelZahyo[reel][1]-pat*5,
    					catZahyo[type][0], catZahyo[type][1], 86, 10+pat*5, 86, 10+pat*5);
    			g.drawPixmap(Assets.reelcover, reelZahyo[reel][0], reelZahyo[reel][1], 0, 740, 112, 94, 112, 94);
    		}
    		else { // closed
    			g.drawPixmap(Assets.reelcover, reelZahyo[reel][0], reelZahyo[reel][1], 0, 730, 112, 10, 112, 10);
    			g.drawPixmap(Assets.reelcover, reelZahyo[reel][0], reelZahyo[reel][1], 0, 740, 112, 94, 112, 94);
    		}
    	}
    }

    public void drawNumber(Graphics g, String str, int x, int y ) {
    	int len = str.length();
    	int tx;
    	for( int i = 0; i < len; i++ ) {
    		char ch = str.charAt(i);
    		if( ch != ' ' ) {
    			tx = (ch-'0') * 8;
    			g.drawPixmap(Assets.reelcover, x, y, tx+205, 773, 8, 14);
    		}
    		x += 8;
    	}
    }

    public String num2str(int n,int keta){
    	String str = ""+n;
    	while( str.length() < keta )
    		str = " " + str;
    	return str;
    }

    private static int rand(int mod) {
    	// Shifting out the sign bit keeps the value non-negative, so the result lies in 0 to
    	// mod-1.
    	return (rand.nextInt()>>>1) % mod;
    }
}
