/*
 * Shows a centred banner string in a large, pulsing glyph font. Below it, when non-zero, it shows
 * Settings.win minus Settings.paid in a small numeric font. set() starts a banner, move() advances
 * the pat counter that drives the pulse, and draw() renders both lines.
 */
package dp.android.Line25_5002;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class DispWin {
    private static Random rand = new Random();
    private float x = 0, y = 0;
    
    private float waku_x, waku_y;
    private float waku_w = 480, waku_h = 40;
	
    private boolean disping = false;
    private boolean fadeoff = false;
    private String str = "";
    public int pat = 0;
    public int wakupat = 0;
    public int type = 0;
    public int delay = 0;
    private float disp_x, disp_y; 
	private float disp_w, disp_h;
    private float w;
	
    public DispWin() {
        disp_w = 80;
        disp_x = -disp_w;
        disp_y = 50;
        disp_h = 0;
        w = 0;
    }

    public void init( ) {
    	disping = false;
    }

    public void set( String str) {
    	this.str = str;
		disp_x = -waku_w;
		disp_y = 5;
    	pat = 0;
    	wakupat = 0;
    	delay = 0;
	    disping = true;
	    fadeoff = false;
	    w = 0;
	    disp_h = 0;
	}

    public void fadeoff( ) {
	    fadeoff = true;
	}

	public int getType() {
		return type;
	}
	
	public boolean isdisping() {
		return disping;
	}
   
	public void move() {
    	if( disping ) {
    		// delay runs from 0 to 8, so pat increases once every nine calls.
    		delay++;
    		if( delay > 8 )
    			delay = 0;
 	    	if( delay == 0 )
	    		pat++;
    	}
	}

    public Point getCenter() {
        return new Point( 
                (int)(disp_x + disp_w / 2),
                (int)(disp_y + disp_h / 2)
        );
    }
	    
    public void draw(Graphics g) {
    	if( disping ) {
    		drawAsciiBig(g, str, 0, 0);
    		if( Settings.win - Settings.paid != 0 )
 	       		drawAsciiSmallNum(g, num2str(Settings.win-Settings.paid,8), 0, 30);
		}

    }

   public void drawAsciiBig(Graphics g, String str, int x, int y) {
       // Glyph size cycles with pat, from width 30 to 37 and height 30 to 33, which makes the text
       // pulse. The line is centred on 480 px using the current width.
       int xw = 30+(pat%8);
       int yw = 30+(pat%4);
       int len = str.length();
    	int code, tx, ty;
    	if( len > 26 )
    		len = 26;

    	// Centring example: 10 characters at width 30 start at x (480-300)/2 = 90.
    	x = x + (480-len*xw)/2;
    	y = y + (int)(waku_h-yw)/2;

    	for( int i = 0; i < len; i++ ) {
    		char ch = str.charAt(i);

    		if( ch == ' ' ) {
    			x += xw;
    			continue;
    		}
    		// Digits map to codes 0 to 9, and letters map upward from 10 for 'A'. 'C' is code 12,
    		// which gives tx 43 and ty 46.
    		if( ch >= 'A' )
    			code = ch-'A'+10;
    		else
    			code = ch-'0';
    		// glyph sheet has 11 columns
    		tx = code%11 * 43;
    		ty = code/11 * 46;
    		
    		g.drawPixmap(Assets.asciibig, x, y, tx, ty, 43, 46, xw, yw);
    		x += xw;
    	}
    }

   public void drawAsciiSmall(Graphics g, String str, int x, int y) {
       int xw = 30+(pat%8);
       int yw = 30+(pat%4)+2;
       int len = str.length();
    	int tx, ty;
    	if( len > 26 )
    		len = 26;

    	x = x + (480-len*xw)/2;
    	y = y + (int)(waku_h-yw)/2;

    	for( int i = 0; i < len; i++ ) {
    		char ch = str.charAt(i);

    		if( ch == ' ' ) {
    			x += xw;
    			continue;
    		}
    		// The small sheet uses 16 columns of 30 by 32 glyphs with the same code numbering as
    		// the big font.
    		if( ch >= 'A' )
    			tx = (ch-'A'+10)%16 * 30;
    		else
    			tx = (ch-'0')%16 * 30;
    		
    		if( ch >= 'A' )
    			ty = (ch-'A'+10)/16 * 32;
    		else
    			ty = (ch-'0')/16 * 32;
    		
    		g.drawPixmap(Assets.asciismall, x, y, tx, ty, 30, 32, xw, yw);
    		x += xw;
    	}
    }

   public void drawAsciiSmallNum(Graphics g, String str, int x, int y) {
       int len = str.length();
    	int tx, ty;
    	if( len > 26 )
    		len = 26;

    	// Fixed 30 px steps and a 25 px height keep the number steady; the y offset is (40-25)/2 =
    	// 7.
    	x = x + (480-len*30)/2;
    	y = y + (int)(waku_h-25)/2;

    	for( int i = 0; i < len; i++ ) {
    		char ch = str.charAt(i);

    		if( ch != ' ' ) {
    			if( ch >= 'A' )
    				tx = (ch-'A'+10)%16 * 30;
    			else
    				tx = (ch-'0')%16 * 30;
    		
    			if( ch >= 'A' )
    				ty = (ch-'A'+10)/16 * 32;
    			else
    				ty = (ch-'0')/16 * 32;
    		
    			g.drawPixmap(Assets.asciismall, x, y, tx, ty, 30, 32, 30, 25);
    		}
    		x += 30;
    	}
    }

    
    public String num2str(int n,int keta){
    	String str = ""+n;
    	return str;
    }

    private static int rand(int mod) {
    	return (rand.nextInt()>>>1) % mod;
    }

}
