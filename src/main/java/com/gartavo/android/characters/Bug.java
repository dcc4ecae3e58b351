/*
 * Drives one flying bug sprite. It enters off a random screen edge at a height set by its zone,
 * then flies a randomised three-point path while shrinking over the same number of seconds. If the
 * path completes, the bug counts as a bite: it leaves a mark and calls the hero's gotHit, unless
 * spraying is on. A swipe instead swaps the flight for a fall and a tilt. Both outcomes end by
 * setting bitten, which the per-frame update turns into hiding and a delayed detach, so setScene
 * must be called first.
 */
package com.gartavo.android.characters;

import com.gartavo.android.GameConstants;
import com.gartavo.android.MySprite;
import com.gartavo.android.SamoroMain;
import com.gartavo.android.scenes.GamePlayScene;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

public class Bug {

	private MySprite 			bugSprite;
	private PathModifier 		move;
	private ScaleModifier 		scale;

	private Scene 				scene;
	private MySprite 			redSprite;
	/**
	 * Entry side: 1 starts the bug off the left edge, 0 off the right edge. It also picks the path
	 * shape and the swipe tilt.
	 */
	private int leftRight;
	private boolean	bitten = false;
	private boolean	dead = false;
	private float speed;
	
	private Hero hero;
	
	public Bug (int zone, final TextureRegion pTextureRegion, Hero hero, float speed) {
		this.hero = hero;
		this.speed = speed;
		// Math.random() is below 1, so doubling and truncating gives 0 or 1 with equal odds.
		leftRight = (int) (Math.random() * 2);
		float pX;
		// 1 = left -- 0 = right
		if (leftRight == 1) {
			pX = -150;
		} else {
			pX = GameConstants.CAMERA_WIDTH;
		}

		bugSprite = new MySprite(pX, getRandomPosition(zone), pTextureRegion) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Once bitten, the bug is hidden at once, and four seconds later it is detached
				// through runOnUpdateThread.
				if(isBitten()){
					bugSprite.setVisible(false);
					scene.registerUpdateHandler(
					new TimerHandler(4f, false, new ITimerCallback() {                 
						@Override
						public void onTimePassed(final TimerHandler pTimerHandler) {
							scene.unregisterUpdateHandler(pTimerHandler);
							GamePlayScene.context.runOnUpdateThread(new Runnable (){
								@Override
								public void run(){
									bugSprite.detachSelf();  
								}});
						}
					}));  
				}
				// A swipe scores only while the bug is alive. gotSwiped marks it dead, so the
				// score rises once per bug even if the swipe rectangle stays over it on later
				// frames.
				if (GamePlayScene.swipping && !isDead() && GamePlayScene.collisionRect.collidesWith(this)){
					gotSwiped(leftRight);
					GamePlayScene.scoreNum++;
				}

				super.onManagedUpdate(pSecondsElapsed);
			}
		};

		bugSprite.setScaleCenter(0, 0);
		bugSprite.setScale(0.4f);		
		if (leftRight == 1) {
			bugSprite.setFlippedHorizontal(false);
		} else {
			bugSprite.setFlippedHorizontal(true);
		}

		// moveBug starts the path at the sprite's current position, so it must run after the
		// sprite is built.
		move = moveBug(leftRight);
		//scale the sprite as if its flying a way, so as to get a feel of it flying away
		scale = new ScaleModifier(this.speed, 0.4f, 0.3f);

		bugSprite.registerEntityModifier(scale);
		bugSprite.registerEntityModifier(move);
	}

	public void setScene(Scene s) {
		scene = s;
	}
	public MySprite getSprite() {
		return bugSprite;
	}

	public boolean isBitten() {
		if (bitten)
			return true;
		else
			return false;
	}

	public void setDead(boolean yesNo) {
		dead = yesNo;
	}
	public void setBitten(boolean yesNo) {
		bitten = yesNo;
	}
	public boolean isDead() {
		if (dead)
			return true;
		else
			return false;
	}

	/**
	 * Builds a path lasting speed seconds through two random points. For side 1 the first x is
	 * 90..149, otherwise 380..439. Both sides end with x in 320..374 and y in 60..239. On
	 * finishing, the bug is dead and bitten; without GamePlayScene.spraying it also leaves a bite
	 * mark and hits the hero.
	 */
	public PathModifier moveBug(int side) {

		PathModifier path;
		float y1,y2,x1,x2;
		if(side == 1) {
			y1 = (int) (40 + (Math.random() * 400));
			y2 = (int) (60 + (Math.random() * 180));
			x1 = (int) (90 + (Math.random() * 60));
			x2 = (int) (320 + (Math.random() * 55));
			path = new PathModifier(
					this.speed, 
					new PathModifier.Path(3)
							.to(bugSprite.getX(), bugSprite.getY())
							.to(x1, y1)
							.to(x2, y2), 					
				new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						}

						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							if (!GamePlayScene.spraying) {
								addBiteMark(bugSprite.getX() + bugSprite.getWidthScaled() - 20, bugSprite.getY() + bugSprite.getHeightScaled() - 20);
								setDead(true);
								bitten = true;
								hero.gotHit();
							} else {
								setDead(true);
								bitten  = true;
							}
						}
				});
		} else {
			y1 = (int) (40 + (Math.random() * 400));
			y2 = (int) (60 + (Math.random() * 180));
			x1 = (int) (380 + (Math.random() * 60));
			x2 = (int) (320 + (Math.random() * 55));
			path = new PathModifier(
					this.speed, 
					new PathModifier.Path(3)
							.to(bugSprite.getX(), bugSprite.getY())
							.to(x1, y1)
							.to(x2, y2), 					
					new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						}

						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							if (!GamePlayScene.spraying) {
								// For right-side bugs the mark sits 30 px in from the left edge
								// rather than near the right corner.
								addBiteMark(bugSprite.getX() + 30, bugSprite.getY() + bugSprite.getHeightScaled() - 20);
								setDead(true);
								bitten = true;
								hero.gotHit();
							} else {
								setDead(true);
								bitten  = true;
							}
						}
			});
		}

		return path;

	}

	/**
	 * Does nothing if the bug is already dead. Otherwise it stops the flight and the shrink and
	 * mirrors the sprite against its entry facing. Over one second it scales toward 0.3 and drops
	 * straight to y 440, then tilts from 0 to i degrees over another second, and only then sets
	 * bitten.
	 */
	public void gotSwiped(int side){
		if (!dead) {
			setDead(true);

			getSprite().unregisterEntityModifier(move);
			getSprite().unregisterEntityModifier(scale);

			int i;

			// i is the final tilt: 5 degrees for a right-entering bug, -5 for a left-entering one.
			if(side != 1) {
				getSprite().setFlippedHorizontal(false);
				i = 5;
			}
			else {
				getSprite().setFlippedHorizontal(true);
				i = -5;
			}

			getSprite().registerEntityModifier(
					new ScaleModifier(1f , getSprite().getScaleX() , 0.3f));

			getSprite().registerEntityModifier(		
					new PathModifier(     
							1.0f,
							new PathModifier.Path(2).to(bugSprite.getX(), bugSprite.getY()).to(bugSprite.getX(), 440), 
							new IEntityModifier.IEntityModifierListener() { 

								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								}

								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									bugSprite.registerEntityModifier(						
											new RotationModifier(1f, 0, i, new IEntityModifier.IEntityModifierListener() {

												@Override
												public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
												}

												@Override
												public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
													bitten = true;
												}
											}));
								}
							})				
					);

		}
	}

	/**
	 * Uses the stored scene, so setScene must already have run; the mark is also kept in
	 * GamePlayScene.biteMarkArray.
	 */
	public void addBiteMark(float pX, float pY) {
		redSprite = new MySprite(pX,pY,SamoroMain.biteMarkRegion) ;
		scene.attachChild(redSprite);
		GamePlayScene.biteMarkArray.add(redSprite);
	}

	/**
	 * Zone 1 gives y in 20..119, zone 2 gives 120..299, and any other zone gives 340..429.
	 */
	public float getRandomPosition(int zone) {		

		float py;

		if(zone == 1) {
			py = (int) (20 + (Math.random() * 100));
		} else if (zone == 2) {
			py = (int) (120 + (Math.random() * 180));
		} else {
			py = (int) (340 + (Math.random() * 90));
		}



		return py;
	}
}
