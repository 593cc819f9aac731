/*
 * Counts down toward a free credit while Settings.credit plus Settings.win is below 50. Each time
 * the countdown from 10 reaches zero, it adds one credit, and draw() shows the remaining count.
 */
package dp.android.Line25_5002;

import dp.android.framework.Game;
import dp.android.framework.Graphics;

public class CreditHelpUp {
    private float tm;
    private int credit_up_tm;
    private boolean disping = false;
    
    public void init() {
        tm = 0;
        credit_up_tm = 10;
    }

    public void move(Game game) {
    	// Each call adds 0.032, so a tick passes about every 32 calls and the countdown drops by
    	// one per tick.
    	tm = tm + 0.032f;

    	// At 50 or more, the countdown resets to 10 and is hidden, while tm keeps wrapping.
    	if( Settings.credit + Settings.win >= 50 ) {
    		credit_up_tm = 10;
    		disping = false;
    		if( tm > 1.0f ) {
    			tm -= 1.0f;
    		}
    	}
    	else {
    		disping = true;
    		if( tm > 1.0f ) {
    			tm = tm - 1.0f;
    			credit_up_tm--;

    			if( Settings.credit + Settings.win < 50 && credit_up_tm <= 0 ) {
    				// add one credit after the countdown
    				credit_up_tm = 10;
    				Settings.credit = Settings.addSettings( Settings.credit, 1 );
    				// The new credit is saved only when Settings.state is 0 or 1; in other states
    				// it stays in memory.
    				if( Settings.state == 0 || Settings.state == 1 ){
    					// save credit
    					Settings.save(game.getFileIO(),game.getContext());
    				}
    			} 
    		}
    	}
    }

    public void draw(Graphics g) {
    	if( disping ) {
    		String str = num2str(credit_up_tm,2);
    		drawNumber( g, str, 174, 262 );
    	}
    }

    private void drawNumber(Graphics g, String str, int x, int y ) {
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
    
    /**
     * Right-aligns with spaces, which drawNumber skips: 9 becomes " 9" and only the second slot is
     * drawn.
     */
    private String num2str(int n,int keta){
        String str = ""+n;
        while( str.length() < keta ) {
            str = " " + str;
        }
        return str;
    }

    public void set() {
        init();
    }
}
