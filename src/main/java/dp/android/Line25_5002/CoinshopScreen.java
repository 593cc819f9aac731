/*
 * Runs the credit shop screen: update() ticks the shared credit countdown and splash, then maps
 * touches on fixed rectangles to one of three actions. These are a return to GameScreen, a timed
 * free credit grant, or one of five purchases through game.onBuyButtonClicked. present() uses
 * Settings.credit and Settings.nextservicetime to draw either the free-offer state or an hh:mm:ss
 * wait. resume() loads the background image and restarts music, and dispose() stops the sounds and
 * frees that image. Settings holds all the state this screen reads and writes.
 */
package dp.android.Line25_5002;

import android.os.SystemClock;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;

public class CoinshopScreen extends Screen {
        
    public CoinshopScreen(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        Settings.credithelpup.move(game);
        Settings.splash.move();

        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();

        // Each matching touch switches screens or saves, then returns, so at most one action fires
        // per update and later events in the list are not processed by this call.
        for(int i = 0, len = touchEvents.size(); i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);

            // Only events of type 0 are handled; all other types are ignored.
            if( event.type == 0 ) {
                if( inBounds(event, 0, 280, 40, 40) ||
                    inBounds(event, 440, 280, 40, 40) ) {
                    game.setScreen( new GameScreen( game ) );
                    if (Settings.soundEnabled)
                        Assets.se02.play(1);
                    return;
                }
                
				// The free grant needs the cooldown to have passed and credit under 50. Otherwise
				// the touch falls through to the purchase boxes, none of which overlap this one.
				if (inBounds(event, 55, 60, 110, 115)) {
                        long tm = SystemClock.uptimeMillis();
                        if( tm - Settings.nextservicetime > 0 ) {
                          if (Settings.credit < 50) {
                          	Settings.credit += 100;
                          		// 14400000 ms is four hours; the new deadline is saved together
                          		// with the added credit.
                          		Settings.nextservicetime = tm + 14400000;
                          	if (Settings.soundEnabled)
                          		Assets.pay.play(1);
                          	Settings.save(game.getFileIO(),game.getContext());
                          	return;
                          }
                        }
                }
                
                if (inBounds(event, 185, 60, 110, 115)) {
					// The purchase call comes before the screen switch; each SKU box follows the
					// same call, switch and return order.
					game.onBuyButtonClicked( Consts.SKU_1 );
					game.setScreen( new GameScreen( game ) );
					return;
                }

                if (inBounds(event, 310, 60, 110, 115)) {
					game.onBuyButtonClicked( Consts.SKU_2 );
					game.setScreen( new GameScreen( game ) );
					return;
                }
                
                if (inBounds(event, 55, 180, 110, 120)) {
					game.onBuyButtonClicked( Consts.SKU_3 );
					game.setScreen( new GameScreen( game ) );
					return;
                }
                
                if (inBounds(event, 185, 180, 110, 120)) {
					game.onBuyButtonClicked( Consts.SKU_4 );
					game.setScreen( new GameScreen( game ) );
					return;
                }
                
                if (inBounds(event, 310, 180, 110, 120)) {
					game.onBuyButtonClicked( Consts.SKU_5 );
					game.setScreen( new GameScreen( game ) );
					return;
                }
          
            }
            
        }        
    }

    private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
        // Edges are exclusive and the far edge is trimmed by one, so for x 55 and width 110 only
        // event.x 56 to 163 hits.
        if( event.x > x && event.x < x + width - 1 &&
            event.y > y && event.y < y + height - 1) {
            return true;
        } else {
            return false;
        }   	
	}
    
    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
        g.drawPixmap(Assets.datasbase, 0, 0);
        long tm = SystemClock.uptimeMillis();
        // Once the cooldown has passed, the info panel shows when credit is 50 or more, or else
        // the reelcover strip; otherwise the remaining wait is drawn.
        if( tm - Settings.nextservicetime > 0 ) {
          if (Settings.credit >= 50) {
            g.drawPixmap(Assets.info, 59, 95, 350, 320, 117, 50, 117, 50);
          }
          else
            g.drawPixmap(Assets.reelcover, 92, 115, 480, 200, 50, 40);
        }
        else {
            g.drawPixmap(Assets.info, 59, 85, 350, 370, 117, 50, 117, 50);
            int ttm = (int) (Settings.nextservicetime - tm);
            // A gap longer than 4 h cannot come from update(). Because uptime restarts at boot, a
            // saved time can land this far ahead, past an int too, so the long gap is checked,
            // cleared and saved.
            if (Settings.nextservicetime - tm > 14400000) {
            	Settings.nextservicetime = tm;
            	Settings.save(game.getFileIO(),game.getContext());
            	ttm = 0;
            }
            // Worked example: a gap of 3723000 ms gives 3723 s, so ts is 3, tm2 is 2, th is 1, and
            // the text is 01:02:03.
            ttm /= 1000;
            // second
            int ts = ttm % 60;
            // minute
            ttm /= 60;
            int tm2 = ttm % 60;
            // hour
            ttm /= 60;
            int th = ttm;
            drawNextTime( g, num2str(th,2)+":"+num2str(tm2,2)+":"+num2str(ts,2), 85, 140, 8, 14 );
        }
        
        Settings.splash.draw(g);
    }
    
    /**
     * Each character comes from the 8 by 14 digit strip in reelcover at source x 205 plus digit
     * times 8. ':' uses offset 80, the slot after 9. w sets the step between characters.
     */
    public void drawNextTime(Graphics g, String str, int x, int y, int w,  int h ) {
        int len = str.length();
        int tx;
        for( int i = 0; i < len; i++ ) {
            char ch = str.charAt(i);
            if( ch == ':' )
                tx = 80;
            else
                tx = (ch-'0') * 8;
            g.drawPixmap(Assets.reelcover, x, y, tx+205, 773, 8, 14);
            x += w;
        }
    }
    
    /**
     * Left-pads with zeros up to keta characters, so num2str(5, 2) gives "05"; longer numbers are
     * returned unchanged.
     */
    public String num2str(int n,int keta){
        String str = ""+n;
        while( str.length() < keta ) {
            str = "0" + str;
        }
        return str;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    	Graphics g = game.getGraphics();
    	Settings.splash.set();

    	if( Assets.datasbase != null ) {
    		Assets.datasbase.dispose();
    	}

    	// The previous background is freed before creditshop.png is loaded, so only one copy is
    	// held.
    	Assets.datasbase = g.newPixmap("creditshop.png", Graphics.PixmapFormat.RGB565);
    	// All tracks and pay sounds are stopped before bgm1 starts, so nothing from the previous
    	// screen keeps playing.
    	Assets.bgm1.stop();
    	Assets.bgm2.stop();
    	Assets.bgm3.stop();
    	Assets.bgm4.stop();
    	Assets.bgm5.stop();
        Assets.bgm6.stop();
        Assets.bgm7.stop();
    	Assets.pay1.stop();
    	Assets.pay2.stop();
    	Assets.pay3.stop();

    	if( Settings.soundEnabled ) {
    		Assets.bgm1.play();
    	}
    }

    @Override
    public void dispose() {
    	// Mirrors the cleanup in resume: every sound is stopped and the background image is
    	// released.
    	Assets.bgm1.stop();
    	Assets.bgm2.stop();
    	Assets.bgm3.stop();
    	Assets.bgm4.stop();
    	Assets.bgm5.stop();
        Assets.bgm6.stop();
        Assets.bgm7.stop();
    	Assets.pay1.stop();
    	Assets.pay2.stop();
    	Assets.pay3.stop();
    	if( Assets.datasbase != null ) {
    	Assets.datasbase.dispose();
    	}
    }
}
