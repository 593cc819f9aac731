/*
 * Runs a launcher minigame: set starts the launcher sliding left and right along y 210, push fires
 * a ball upward from it, and when the ball reaches the top move picks the catbox in the ball's
 * third of the screen, stops the others and reports a hit or miss. Callers poll isended and ishit
 * after pushing.
 */
package dp.android.Line25_5002;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class HeartMachine {

	private static Random rand = new Random(); 
	private float x = 0,y = 0;
	private float tama_disp_x,tama_disp_y;
    private boolean disping=false,pushed = false,ended = false,hit = false;
    private String str = "";
    public int tamapat=0,delay=0;
    private float disp_x = 0f, disp_y = 200f, disp_w = 86f, disp_h = 110f;
    private float tama_disp_w = 60f, tama_disp_h = 47f;
	private int speed=0,muki =0;
	
	public void init(){
		disping =false;
	    pushed = false;
	    ended = false;
	    hit = false;
	    tamapat=0;
	    delay=0;
	    disp_x = 0f;
	    disp_y = 210f;
	    disp_w = 86f;
	    disp_h = 110f;
	    tama_disp_w = 60f;
	    tama_disp_h = 47f;
	    speed = 0;
	    muki =0;
 	}
	public void set(int para){
	    // slide speed in pixels per frame
	    speed = 5;
	    disp_x = 0f;
	    disp_y = 210f;
	    disp_w = 86f;
	    disp_h = 110f;
	    tama_disp_w = 60f;
	    tama_disp_h = 47f;
		tamapat=0;
		delay=0;
		disping = true;
	    pushed = false;
	    ended = false;
	    hit = false;
	    muki =0;
 	}
	
	public void push(){
		 // While a ball is in flight further pushes are ignored.
		 if(pushed == false){
            pushed = true;
            tama_disp_y = 210f;
            tama_disp_x = disp_x + 13f;
            if(Settings.soundEnabled) Assets.yokoku6.play(1);
         }
	}
    public boolean isended(){ return ended;}
    public boolean ishit(){ return hit;}
    public boolean isdisping(){ return disping;}
   
	public void move(){
		if(disping){
			 delay = 0;
		     if (pushed == true) {
		            tamapat++;
		            if(tamapat > 15) tamapat = 0;
		            // At 5 pixels per frame the ball needs 37 frames to get from 210 to below 30.
		            tama_disp_y -= 5; 
		            if (tama_disp_y < 30) {
		               pushed = false;
		               ended = true;
		               // The ball centre divided by 160 splits the 480-pixel screen into catbox
		               // columns 0 to 2; e.g. a ball at x 200 has centre 230, column 1. The
		               // launcher stays between -5 and 399, so the centre stays within 38 to 442.
		               int scrnum = (int)(tama_disp_x+tama_disp_w/2)/160;
		               GameScreen.catbox[scrnum].select();
		               for(int i=0;i < 3;i++){
		                  // Every other catbox is stopped whether or not the chosen one hits.
		                  if(i != scrnum) GameScreen.catbox[i].stopset();
		               }
		               // A cat raised above pat 10 counts as a hit.
		               if(GameScreen.catbox[scrnum].getPat() > 10){
		                  hit = true;
		                  GameScreen.catbox[scrnum].hitset();
		                  if(Settings.soundEnabled) Assets.hit3.play(1);
		               }else{
		                  GameScreen.catbox[scrnum].stopset();
		                  if(Settings.soundEnabled) Assets.hit4.play(1);
		               }
		            }
		     }else{
		    	 // slide back and forth across the screen until pushed
		    	 if(muki == 0){
	    	        disp_x+=speed;
	    		     // The direction flips only after the right edge passes 480, so the launcher
	    		     // can overshoot by up to speed pixels. The same happens at the left edge.
	    		     if (disp_x > 480-disp_w){
	    	 	        muki = 1;
	    		     }
		    	 }else{
	     	        disp_x-=speed;
	    		     if (disp_x < 0){
	    		     	muki = 0;
	    		     }
		    	 }
		     }
		}	
	}
	
	public int getX(){ return (int)disp_x; }
	public int getY(){ return (int)disp_y; }
	public Point getCenter() {
        return new Point((int) (disp_x + disp_w/2), (int) (disp_y + disp_h/2) );
    }
	
	public void draw(Graphics g) {
		if(disping){
		   g.drawPixmap(Assets.reelcover, (int)disp_x, (int)disp_y, 0,859, (int)disp_w,(int)disp_h  );
		   if(pushed){ 
	          // tamapat cycles through 16 frames, taken from a 4 by 4 grid of 60 by 47 cells.
	          g.drawPixmap(Assets.reelcover, (int)tama_disp_x, (int)tama_disp_y, (tamapat%4)*60  ,47*(tamapat/4 ) ,(int)tama_disp_w  , (int)tama_disp_h  );
		   }
		}
	}

	private static int rand(int q) {
		return (rand.nextInt() >>> 1) % q;      	//0 ~ q-1
	}
}
