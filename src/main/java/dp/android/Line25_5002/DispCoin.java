/*
 * Simulates one coin thrown upward from near mid-screen. It loses upward speed each frame, stops
 * flying once below y 400, and cycles through six animation frames.
 */
package dp.android.Line25_5002;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class DispCoin {
    private static Random rand = new Random();

    private float bottomY = 400;
    private float x = 0, y = 0;
    private float ball_x = 100, ball_y = 100;
    private float ball_w = 10, ball_h = 10; 
    private float g = 10;
    private float gd = 1;
    private float s = 1;
    private boolean flying = false;
    public int pat = 0;
    public int type = 0;
   
	
    public void init( int aaa ) {
    	flying = false;
    }

	public void flying() {
    	// Launch values: x 194 to 239, y 280 to 289, upward speed g 9 to 24, sideways speed s -4
    	// to 5.
    	type = rand(2);
    	pat = rand(6);
    	ball_x = 194+rand(46);
    	ball_y = 280+rand(10);
	    flying = true;
	    g = 9+rand(16);
	    if( g > 25 )
	    	g = 25;
	    s = 5-rand(10);
	    if( s > 5 )
	    	s = 5;
	    if( s < -5 )
	    	s = -5;
	}

	public boolean isFlying() {
		return flying;
	}
   

	public void move() {
    	if( flying ) {
    		ball_x += s;
	        // g drops by gd each frame, so a coin launched with g 9 rises for nine frames before
	        // turning to fall.
	        ball_y -= g;
	        g = g-gd;
	   	    pat++;
			if( pat > 5 )
				pat = 0;
    	}
    	if( ball_y > bottomY )
    		flying = false;	    
    }

    public Point getCenter() {
        return new Point( 
                (int)(ball_x + ball_w / 2),
                (int)(ball_y + ball_h / 2 )
        );
    }

    
    public void draw(Graphics g) {
    	if( flying ) {
	        // pat picks one of six 45 px coin frames and type one of two rows; a 75 by 73 effect
	        // frame is drawn 15 px higher.
	        g.drawPixmap(Assets.reelcover, (int)ball_x, (int)ball_y, 208+45*pat, 818+type*45, 45, 45);
	        g.drawPixmap(Assets.reelcover, (int)ball_x, (int)ball_y-15, 208+75*pat, 910, 75, 73);
        }
    }

    private static int rand(int mod) {
    	return (rand.nextInt()>>>1) % mod;
    }
}
