/*
 * Animates a fairy sprite in three modes: setEffect with move flies it across the game screen and
 * sets flying symbols on the reels when it leaves, while setEffectInTitle with moveintitle and
 * setEffectInTitlemini with moveintitlemini let it drift on the title screen. Each move variant
 * acts every fifth call, cycling the frame pat through 0 to 4, and ends the effect once a
 * coordinate goes negative.
 */
package dp.android.Line25_5002;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class Fairy {
	private static Random rand = new Random(); 
	private float bottomY = 400f;
	private float x = 0,y = 0;
    private float disp_x =100f, disp_y =100f, disp_w =10f, disp_h = 10f;
    private float g = 10f,gd = 3f,s = 1f;
	private boolean disping=false,dispend=true;
	public int	pt = 0,pat = 0,type = 0,delay = 0;
	
	public void init(int q){
		disping = false;
		dispend = true;
	}

	public void setEffect(){
		pt = 0;
		pat = 0;
		disp_x = 400f;
	    disp_y = 0f;
		disping = true;
		dispend = false;
        disp_w = 31*3;
        disp_h = 39*3;
        // g, the vertical step, comes out 15 to 29, and s, the leftward step, 30 to 39.
        g = 15+rand(15);
        if(g > 30f) g=30f;
        s = 10*3+rand(10);
        if(s > 40f) s = 40f;
        if(Settings.soundEnabled) Assets.yokoku4.play(1f);
	}
	public void setEffectInTitle(int q){
		pt = 0;
		pat = 0;
		disp_x = 300+80*q+rand(80);
	    disp_y = 60;
		disping = true;
		dispend = false;
        disp_w = 31*3;
        disp_h = 39*3;
        g = 15+rand(15);
        if(g > 30f) g=30f;
        s = 10*3+rand(10);
        if(s > 40f) s = 40f;
	}
	public void setEffectInTitlemini(int q){
		pt = 0;
		pat = 0;
		disp_x = 340+rand(80);
	    disp_y = 260+rand(30);
		disping = true;
		dispend = false;
        disp_w = 31*3;
        disp_h = 39*3;
        g = 15+rand(15);
        if(g > 30f) g=30f;
        s = 10*3+rand(10);
        if(s > 40f) s = 40f;
	}

	public boolean isDisping(){ return disping;}
	public boolean isDispEnd(){ return dispend;}
	public void moveintitle(){
		if(disping){
			
			delay++;
			if(delay > 4){
				delay = 0;
				pat++;
				if(pat > 4)pat = 0; 
				pt++;
                // x moves by -7 to 5 per step and y by -2 to 2, so the fairy drifts left until it
                // leaves.
                disp_x = disp_x +(5 - rand(13));
                disp_y = disp_y +(2 - rand(5));
                if(disp_y > 200f) disp_y = 198f;
			}
			
		   if (disp_x < 0 || disp_y< 0){ 
               disping = false;
               dispend = true;
           }
		}	
	}
	public void moveintitlemini(){
		if(disping){
			
			delay++;
			if(delay > 4){
				delay = 0;
				pat++;
				if(pat > 4)pat = 0; 
				pt++;
                // Here x moves by -5 to 5 with no leftward bias, and y has no clamp.
                disp_x = disp_x +(5 - rand(11));
                disp_y = disp_y +(2 - rand(5));
			}
			
		   if (disp_x < 0 || disp_y< 0){ 
               disping = false;
               dispend = true;
           }
		}	
	}
	public void move(){
		if(disping){
			delay++;
			if(delay > 4){
				delay = 0;
				pat++;
				if(pat > 4)pat = 0; 
				pt++;
                disp_x = disp_x - s;
                disp_y = disp_y + g;
                if(disp_y > 200f) disp_y = 198f;
                // While x is above 240 the vertical step shrinks by gd (3) each step, slowing the
                // descent and possibly reversing it; once x is 240 or less the fairy climbs 15 per
                // step. s also drops by 3 per step with a floor of 10, e.g. 30, 27, 24, so the
                // flight slows.
                if(disp_x > 240){
                   g -= gd;
                }else{
                   g = -15f;
                }
                s -= gd;
                if(s < 10) s = 10;
			}
			
		   if (disp_x < 0 || disp_y< 0){ 
               disping = false;
               dispend = true;
               int i = rand(100);
               // Below 88 from Settings.getbeaseOut(), reels 0 to 2 all get one flying value
               // picked fifty-fifty; otherwise reels 3 and 4 each get WILD with a one in three
               // chance.
               if(Settings.getbeaseOut() < 88){
                  if(i < 50){
                     for(int j = 0;j < 3;j++) Settings.reels.bigsymbol[j].flying(1<<15);
                  }else{
                     for(int j = 0;j < 3;j++) Settings.reels.bigsymbol[j].flying(Reels.WILD);
                  }
               }else{
                  for(int j = 3;j < 5;j++){
         		     if(rand(3) == 0) Settings.reels.bigsymbol[j].flying(Reels.WILD);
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
			// The sprite is centred on disp_x, disp_y, with pat choosing a 93-pixel-wide frame.
			g.drawPixmap(Assets.fairy, (int) (disp_x - disp_w /2) ,(int) (disp_y - disp_h/2)  ,pat*(int)disp_w  ,0,(int)disp_w  , (int)disp_h  , (int)disp_w    ,(int)disp_h  );
			g.drawPixmap(Assets.fairyeffect, (int) (disp_x - disp_w /2) +10 ,(int) (disp_y - disp_h/2) +20 ,delay*150 , pat*100,150  , 100, 150    ,100  );
		}
	}	
	public void drawmini(Graphics g) {
		if(disping){
			// Same source frames as draw, drawn at a third of their size.
			g.drawPixmap(Assets.fairy, (int) (disp_x - disp_w /2) ,(int) (disp_y - disp_h/2)  ,pat*(int)disp_w  ,0,(int)disp_w  , (int)disp_h  , (int)disp_w /3   ,(int)disp_h/3  );
			g.drawPixmap(Assets.fairyeffect, (int) (disp_x - disp_w /2) +10 ,(int) (disp_y - disp_h/2) +20 ,delay*150 , pat*100,150  , 100, 50    ,33  );
		}
	}	
	private static int rand(int q) {
		return (rand.nextInt() >>> 1) % q;      	//0 ~ q-1
	}
}
