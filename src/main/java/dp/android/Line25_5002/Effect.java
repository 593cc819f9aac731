/*
 * Drives a burst that starts at screen centre (240,160) and grows by 6 pixels in width and height
 * per move call, stopping at 600 when pt is held at 100 and isDispEnd turns true; draw paints
 * nothing.
 */
package dp.android.Line25_5002;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class Effect {
	private static Random rand = new Random(); 
	private float bottomY = 400f;
	private float x = 0,y = 0;
    private float disp_x =100f, disp_y =100f, disp_w =10f, disp_h = 10f;
    private float g = 10f,gd = 1f,s = 1f;
	private boolean disping=false,dispend=true;
	public int	pt = 0,pat = 0,type = 0;
	
	public void init(int q){
		disping = false;
		dispend = true;
	}

	public void setEffect(){
		pt = 0;
		disp_x = 480/2;
	    disp_y = 320/2;
		disping = true;
		dispend = false;
        disp_w = 0f;
        disp_h = 0f;
        // g comes out 9 to 24 and s, below, -4 to 5; move reads neither.
        g = 9+rand(16);
        if(g > 25f) g=25f;
        s = 5-rand(10);
        if(s > 5f) s=5f;
        if(s < -5f) s=-5f;
	}
	public boolean isDisping(){ return disping;}
	public boolean isDispEnd(){ return dispend;}
	public void move(){
		if(disping){
			pt++;
			if(pt > 100){
				dispend = true;
				pt = 100;
			}
			disp_w = pt*6;
			disp_h = pt*6;
		}	
	}
	public void dispOff(){
		disping = false;
		pt = 0;
	}
	
    public Point getCenter() {
        return new Point((int) (disp_x + disp_w/2), (int) (disp_y + disp_h/2) );
    }
	public void draw(Graphics g) {}	
	private static int rand(int q) {
		return (rand.nextInt() >>> 1) % q;      	//0 ~ q-1
	}
}
