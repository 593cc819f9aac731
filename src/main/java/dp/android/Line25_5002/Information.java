/*
 * Shows a message banner in three styles chosen by set's type: 0 slides a framed line of small
 * text in from the left, holds it, and slides it out to the right after fadeoff; 1 blinks large
 * text at mid-screen for a fixed time; 2 behaves like 0 but is drawn 120 pixels lower. move
 * advances the state once every two calls, isdisping reports when it has finished, and the
 * drawAscii methods map digits and capitals to glyph cells.
 */
package dp.android.Line25_5002;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class Information {

	private static Random rand = new Random(); 
	private float x = 0,y = 0;
    private float disp_x,disp_y,disp_w,disp_h;
    private float waku_x,waku_y,waku_w =480,waku_h = 71,w;
    private int lampMusk=0,time;
    private boolean disping=false,fadeoff = false;
    private String str = "";
    public int pat=0,wakupat=0,type=0,delay=0;

	public Information(){
		disp_w = 80f;
		disp_x = -disp_w;
		disp_y = 50f;
		disp_h = 0f;
		w = 0f;
		time = 0;
	}
	
	public void init(){
		disping = false;
	}

	public void set(String	STR,int t){
		type = t;
		time = 0;
		str = STR;
		// Starting at -480 the frame reaches 0 after 12 steps of 40, and leaves after 13 more once
		// fadeoff is called.
		disp_x = -waku_w;
	    disp_y = 20;
		pat=0;
		wakupat=0;
		delay=0;
		disping = true;
        fadeoff = false;
        w = 0f;
        disp_h = 0f;
	}
	public void fadeoff(){
		fadeoff = true;
	}
	public int getType(){ return type; }
	public boolean isdisping(){ 
		return disping; }
	public void move(){
		if(disping){
			 delay++;
   	         // delay alternates 1, 0, so the work below runs on every second call.
   	         if(delay > 1){
   	        	 delay = 0;
   	         }
   	         if(delay ==0) lampMusk++;

			switch(type){
			case 0: if(fadeoff == false){
			        	  if(delay ==0){
					         disp_x=disp_x+40f; 
					         if (disp_x > 0f){ 
			        	         disp_x = 0f;
                            } 
          	                wakupat++;
          	                if(wakupat >3) wakupat = 0;
			        	  }
		            }
			        else	{
			        	  if(delay ==0){
			 		          disp_x+=40f; 
			        	      if (disp_x > 480f){ 
			                     disping = false;
			        	      } 
		          	         wakupat++;
		          	         if(wakupat >3) wakupat = 0;
			        	  }
		            }
			        break;
			case 1: if(delay ==0){
				          time++;
			        	  // One step every two calls means the large text lasts about 102 calls,
			        	  // visible for five steps of every ten.
			        	  if(time > 50){
			        	      time = 0; 
                              disping = false;
			        	  } 
			        }
					break;
			case 2: if(fadeoff == false){
			        	  if(delay ==0){
					         disp_x=disp_x+40f; 
					         if (disp_x > 0f){ 
			        	         disp_x = 0f;
                            } 
          	                wakupat++;
          	                if(wakupat >3) wakupat = 0;
			        	  }
		            }
			        else	{
			        	  if(delay ==0){
			 		          disp_x+=40f; 
			        	      if (disp_x > 480f){ 
			                     disping = false;
			        	      } 
		          	         wakupat++;
		          	         if(wakupat >3) wakupat = 0;
			        	  }
		            }
			        break;
			}
		}
	}
	
    public Point getCenter() {
        return new Point((int) (disp_x + disp_w/2), (int) (disp_y + disp_h/2) );
    }
    
	public void draw(Graphics g) {
		if(disping){
		   switch(type){
			   case 0:
		          g.drawPixmap(Assets.info,(int) disp_x, (int) disp_y, 0, (int)waku_h*wakupat,(int)waku_w, (int)waku_h);
    		      drawAsciiSmall(g,str,(int) disp_x,(int) disp_y);
	              break;
			   case 1: if(time%10<5)
			    	      drawAsciiBig(g,str,0,140);
			    	  break;
			   default:
			          g.drawPixmap(Assets.info,(int) disp_x, (int) disp_y+120, 0, (int)waku_h*wakupat,(int)waku_w, (int)waku_h);
          		      drawAsciiSmall(g,str,(int) disp_x,(int) disp_y+120);
			          break;
		   }
		}
	}
	
    public  void  drawAsciiBig(Graphics g,String str,int X,int Y){
        int length = str.length();
        if(length > 26) length = 26;
        // Centres the text on a 480-pixel width: for 17 characters, (480 - 357) / 2 = 61.
        int x = X + (480-(21*length))/2;
    	int asc_x,asc_y,asc;
        for(int i=0;i < length;i++){
           asc = str.charAt(i);
           if(asc != ' '){
        	  // Capitals map to cells 10 and up after the ten digits; spaces are skipped but still
        	  // advance the pen. Big cells sit 11 per row at 43 by 46 and are drawn squeezed to 21
        	  // wide.
        	  if(asc >= 'A'){ asc = asc-'A'+10; }else{ asc = asc-'0'; }
		  	  asc_x = (asc%11)*43;
		  	  asc_y = (asc/11)*46;
              g.drawPixmap(Assets.asciibig,x,Y,asc_x,asc_y,43,46,21,46);
           }
           x=x+21;
        }
     }

    public  void  drawAsciiSmall(Graphics g,String str,int X,int Y){
        int length = str.length();
        if(length > 26) length = 26;
        int x = X + (480-(15*length))/2;
        // Small glyphs, 30 by 32 cells 16 per row, are drawn at half size and centred vertically
        // in the 71-pixel frame: (71 - 16) / 2 = 27.
        int yy = Y + (int)(waku_h-16)/2;
    	int asc_x,asc_y,asc;
        for(int i=0;i < length;i++){
           asc = str.charAt(i);
           if(asc != ' '){
        	  if(asc >= 'A'){ asc = asc-'A'+10; }else{ asc = asc-'0'; }
		  	  asc_x = (asc%16)*30;
		  	  asc_y = (asc/16)*32;
              g.drawPixmap(Assets.asciismall,x,yy,asc_x,asc_y,30,32,15,16);
           }
           x=x+15;
        }
     }
    
	private static int rand(int q) {
		return (rand.nextInt() >>> 1) % q;      	//0 ~ q-1
	}
}
