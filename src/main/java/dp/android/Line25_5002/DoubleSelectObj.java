/*
 * Runs a pick-one-of-five reel minigame: setEffect starts it, select records the player's slot and
 * draws a different random one, and move steps a cursor round the five slots until it lands there.
 * Callers poll isDispEnd, then read getp and getd.
 */
package dp.android.Line25_5002;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class DoubleSelectObj {
	private static Random rand = new Random(); 
	private int target = 0,result = 0;
	public int wait;
	
	//表示位置など
    private float disp_x =100f, disp_y =100f, disp_w =10f, disp_h = 10f;

	private boolean disping=false,selected=false,dispend=true;
	public int	pt = 0, delay = 0;
	
	public void init(){
		disping = false;
		dispend = true;
		selected=false;
		target = 0;
		result = 0;
		pt = 0;
	}

	public void setEffect(){
		disping = true;
		dispend = false;
		selected=false;
		target = 0;
		result = 0;
		pt = 0;
		disp_x = 0f;
	    disp_y = 0f;
	    disp_w = 93f;
	    disp_h = 117f;
	    Settings.info.set("SELECT YOUR REEL!",0);
	}
	public void select(int para){
		target = para;
		selected = true;
		wait = 10;
		// rand(4) gives 0 to 3; bumping values at or above target covers slots 0 to 4 except
		// target, e.g. with target 2 a draw of 2 becomes 3 and a draw of 1 stays 1.
		result = rand(4);
		if(result >= target) result++;
		Settings.info.fadeoff();
		if(Settings.soundEnabled) Assets.se01.play(1);
	}
	public boolean isDisping(){ return disping;}
	public boolean isDispEnd(){ return dispend;}
	public boolean isSelected(){ return selected;}
	public int getp(){ return target; }
	public int getd(){ return result; }
	public void move(){
		if(disping){
			delay++;
			if(delay > 4){
				delay = 0;
				pt++;
				if(pt > 4) pt = 0;
				wait--;
				// The cursor skips the player's slot and stops at result only once wait, set to 10
				// by select, is below zero.
				if(selected){
					if(dispend == false){
						if(Settings.soundEnabled) Assets.pay.play(1);
					}
					if(pt == target){ 
						pt++; 
						if(pt > 4) pt = 0;
					}
					if(wait < 0 && pt == result ){
					 	 dispend = true;
					}
				}
			}
		}	
	}
	public void dispOff(){
		disping = false;
		pt = 0;
	}
	
    public Point getCenter() {
        return new Point((int) (disp_x + disp_w/2), (int) (disp_y + disp_h/2) );
    }
	public void draw(Graphics g) {
		if(disping){
			if(selected == false){
				// Before selection all five markers blink, shown while pt is 0 to 2 of its 0 to 4
				// cycle.
				if(pt < 3){
					for(int i=0;i < 5;i++)
						g.drawPixmap(Assets.baseDouble,i*90+27 ,192,0,290,65,20,65  , 20);
				}
			}else if(dispend == true){
					g.drawPixmap(Assets.baseDouble,target*90+27 ,192,0,290,65,20,65  , 20);
					g.drawPixmap(Assets.baseDouble,result*90+27  ,108,66,290,65,20,65  , 20);
			}else{
					g.drawPixmap(Assets.baseDouble,target*90+27 ,192,0,290,65,20,65  , 20);
					g.drawPixmap(Assets.baseDouble,pt*90+27  ,108,66,290,65,20,65  , 20);
			}
		}
	}	
	private static int rand(int q) {
		// Clearing the sign bit keeps the modulo from going negative.
		return (rand.nextInt() >>> 1) % q;      	//0 ~ q-1
	}
}
