/*
 * A black overlay over the 480 by 320 screen that fades out after set(), advanced by move() and
 * painted by draw().
 */
package dp.android.Line25_5002;

import android.graphics.Color;

import dp.android.framework.Graphics;

public class Splash {
	//スプラッシュ表示
	private boolean disping = false;
	
	public float splash_tm = 0;

	//初期化
	public void init(int back_combo){
		disping = false;
		splash_tm = 0;
	}

	public void set(){
		disping = true;
		splash_tm = 0;
	}

	public boolean isDisping(){
		return disping;
	}

	//移動
	public void move() {
		//スプラッシュ用の処理
		if (disping) {
			// After 16 calls the time passes 0.5 and display stops; alpha is 255 - tm * 510, so at
			// tm 0.256 it is 124.
			splash_tm += 0.032f;
			if (splash_tm > 0.5f) {
				splash_tm = 0.5f;
				disping = false;
			}
		}
	}
	
	public void dispOff(){
		disping = false;
	}

//描画	
	public void draw(Graphics g) {
		if (disping) {
			g.drawRect(0, 0, 480 + 1, 320 + 1, Color.argb( (int)(255f - splash_tm * 2f * 255f), 0, 0, 0 ) );
		}
	}
}
