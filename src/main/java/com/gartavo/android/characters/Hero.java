/*
 * Shows the hero's face as one of nine sprites stacked at the origin and switches between them as
 * the hero is bitten or aided. setCurrentFace shows only the given 1-based face and hides the
 * rest. gotHit and gotAid show an immediate face at once. After 1.5 seconds, a one-shot timer on
 * the scene switches to a face chosen from biteCount.
 */
package com.gartavo.android.characters;

import com.gartavo.android.MySprite;
import com.gartavo.android.SamoroMain;
import com.gartavo.android.scenes.GamePlayScene;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class Hero {
	
	private Scene 		scene;
	private LayoutGameActivity 		context;
	/**
	 * isHit stays true from a hit until a 1.5-second timer clears it, and dead makes gotHit do
	 * nothing.
	 */
	private boolean isHit, dead;
	private MySprite face1, face2, face3, face4, face5, face6, face7, face8, face9;
	private int biteCount;
	private ArrayList<MySprite> faces;
	
	public Hero(Scene scene, LayoutGameActivity context) {
		this.scene = scene;
		this.context = context;
		
		isHit = false;
		dead = false;
		biteCount = 0;
				
		faces = new ArrayList<MySprite>();
		
		face1 = new MySprite (0, 0, GamePlayScene.face1Region);
		resize(face1);
		faces.add(face1);
		
		face2 = new MySprite (0, 0, GamePlayScene.face2Region);
		resize(face2);
		faces.add(face2);
		
		face3 = new MySprite (0, 0, GamePlayScene.face3Region);
		resize(face3);
		faces.add(face3);
		
		face4 = new MySprite (0, 0, GamePlayScene.face4Region);
		resize(face4);
		faces.add(face4);
		
		face5 = new MySprite (0, 0, GamePlayScene.face5Region);
		resize(face5);
		faces.add(face5); //normal
		
		face6 = new MySprite (0, 0, GamePlayScene.face6Region);
		resize(face6);
		faces.add(face6);
		
		face7 = new MySprite (0, 0, GamePlayScene.face7Region);
		resize(face7);
		faces.add(face7); //happy
		
		face8 = new MySprite (0, 0, GamePlayScene.face8Region);
		resize(face8);
		faces.add(face8);
		
		face9 = new MySprite (0, 0, GamePlayScene.face9Region);
		resize(face9);
		faces.add(face9);
		
		setCurrentFace(5);

		scene.attachChild(face1);
		scene.attachChild(face2);
		scene.attachChild(face3);
		scene.attachChild(face4);
		scene.attachChild(face5);
		scene.attachChild(face6);
		scene.attachChild(face7);
		scene.attachChild(face8);
		scene.attachChild(face9);

	}
	
	public void resize(MySprite sprite) {
		sprite.setScaleCenter(0, 0);
		// Scaling about the top-left corner keeps every face anchored at the origin.
		sprite.setScale(0.833f, 0.75f);
	}
	
	/**
	 * Face n maps to list index n-1, so a number outside 1..9 hides every face.
	 */
	public void setCurrentFace(int face) {	
		
		for (int i = 0; i < faces.size(); i++) {			
			if ((i + 1) == face)
				faces.get(i).setVisible(true);
			else
				faces.get(i).setVisible(false);

		}
		
	}
	public int getBiteCount() {
		return biteCount;
	}

	public void setDead(boolean yesNo) {
		dead = yesNo;
	}
	public void setBiteCount(int count) {
		biteCount = count;
	}
	
	public boolean isDead() {
		if (dead)
			return true;
		else
			return false;		
	}
	public void gotHit() {
		if (!dead) {
			SamoroMain.sOuch.play();
			
			// A second hit before a timer clears isHit shows face 6 instead of face 1.
			if (isHit)
				setCurrentFace(6);
			else {
				setCurrentFace(1);
				isHit = true;
			}		

			biteCount++;		
			// The follow-up face is fixed now from the updated count. For example, the second
			// bite's timer shows face 3 even if a third bite lands before it fires.
			final int act = getSadFaceType();

			scene.registerUpdateHandler(
					new TimerHandler(1.5f, false, new ITimerCallback() {                 
						@Override
						public void onTimePassed(final TimerHandler pTimerHandler) {
							isHit = false;
							scene.unregisterUpdateHandler(pTimerHandler);
							setCurrentFace(act);
						}
					}));  
		}
	}

	/**
	 * Unlike gotHit, this runs even when dead and leaves biteCount unchanged. With no bites, the
	 * later face is a random happy one.
	 */
	public void gotAid() {		

		setCurrentFace(5);
		
		final int act;
		if (biteCount < 1) { //no bites, do happy faces
			act = getHappyFaceType();
		} else {
			act = getSadFaceType();
		}		
			
		scene.registerUpdateHandler(
				new TimerHandler(1.5f, false, new ITimerCallback() {                 
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						isHit = false;
						scene.unregisterUpdateHandler(pTimerHandler);
						setCurrentFace(act);
					}
				}));  
		
	}
	
	private int getSadFaceType() {
		// One bite gives face 4, two give 3 and three give 8, while zero or four and more give 2.
		switch (biteCount) {
		case 1: return 4;
		case 2: return 3;
		case 3: return 8;
		default: return 2;
		}

	}
	
	private int getHappyFaceType() {
		
		// Math.random() stays below 1, so rand is 1 or 2, choosing face 7 or 9 with equal odds.
		int rand = (int)(1 + (Math.random() * 2));
		switch (rand) {
		case 1: return 7;
		case 2: return 9;
		default: return 5;
		}
		
	}
	

}
