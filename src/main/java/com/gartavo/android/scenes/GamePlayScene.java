/*
 * Runs the gameplay screen of an AndEngine game: load() prepares textures and a font once, and
 * run() builds a fresh Scene for each session. Touches move a small hidden probe rectangle under
 * the finger and feed swipe points to SamoroMain.gestureView for the trail. Timers spawn bugs that
 * chase the hero, pop up a medikit or a repellent can every 11 seconds, and speed the bugs up.
 * Each frame, hero.getBiteCount() is mirrored into five bite icons, and reaching five ends the
 * game. All state is static and shared by the anonymous handlers, so load() must come first, and
 * each run() replaces the previous session's scene, lists and flags. The spawned and
 * collisionCheck flags let each pickup flight be collected only once.
 */
package com.gartavo.android.scenes;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.MotionEvent;

import com.gartavo.android.GameConstants;
import com.gartavo.android.MySprite;
import com.gartavo.android.MyTextureRegionFactory;
import com.gartavo.android.SamoroMain;
import com.gartavo.android.characters.Bug;
import com.gartavo.android.characters.Hero;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.modifier.PathModifier.Path;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AccelerationInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * Every member is static, so only one gameplay session exists at a time; run() overwrites the
 * previous session's objects.
 */
public class GamePlayScene {

	//Ресурсы
	public static LayoutGameActivity context;
	/**
	 * Each image gets its own atlas and is placed at 0,0: 1024x1024 for the full-screen pictures
	 * and 8x8 for the particle dot.
	 */
	private static BitmapTextureAtlas bgTexture;
	private static TextureRegion bgRegion;
	private static BitmapTextureAtlas face1Texture;
	/**
	 * Public so other classes can pick the hero face that matches his state once load() has filled
	 * these regions.
	 */
	public static TextureRegion face1Region;
	private static BitmapTextureAtlas face2Texture;
	public static TextureRegion face2Region;
	private static BitmapTextureAtlas face3Texture;
	public static TextureRegion face3Region;
	private static BitmapTextureAtlas face4Texture;
	public static TextureRegion face4Region;
	private static BitmapTextureAtlas face5Texture;
	public static TextureRegion face5Region;
	private static BitmapTextureAtlas face6Texture;
	public static TextureRegion face6Region;
	private static BitmapTextureAtlas face7Texture;
	public static TextureRegion face7Region;
	private static BitmapTextureAtlas face8Texture;
	public static TextureRegion face8Region;
	private static BitmapTextureAtlas face9Texture;
	public static TextureRegion face9Region;
	
	//переменные для количество очков и текст на экране результата
	private static BitmapTextureAtlas mFontScoresTexture;
	private static Font mFontScores;
	/**
	 * Reset to 0 by run(); the score text re-reads it every frame, so any class that changes it
	 * updates the display.
	 */
	public static int scoreNum = 0;
	/**
	 * True while the medikit is at or past the top of its jump; set in spawnMedikit's listener and
	 * cleared by hideMedikit. Collecting the kit while this is false sends it straight back down.
	 */
	static boolean spawned;
	
	//объект для проверки нажатия
	public static Rectangle particleRect;
	/**
	 * A 4x4 probe that follows the finger on touch down and move; both pickups test collidesWith
	 * against it.
	 */
	public static Rectangle collisionRect;
	static Hero hero;
	//переменные отвечающие за аптечку
	static MySprite medikit;
	/**
	 * Public list of bite-mark sprites; the medikit removes its last element, and the spawn timer
	 * only offers a medikit while the list is non-empty.
	 */
	public static ArrayList <MySprite> biteMarkArray;
	static MySprite repelent;
	/**
	 * Kept so that the collection handler can unregister the kit's rising path mid-flight.
	 */
	static PathModifier medmodifier;
	/**
	 * Flips between 0 and 1 on each 11 s spawn tick and picks which rule chooses the next pickup;
	 * reset to 0 by run().
	 */
	private static float repMed = 0;
	/**
	 * Kept so that collecting the can can stop its rise wherever it is.
	 */
	static PathModifier repModifier;
	//переменные для отображения царапин на герое
	private static ArrayList<MySprite> biteBackArray;
	/**
	 * Five overlay icons; the first n are shown for a bite count of n.
	 */
	static ArrayList<MySprite> biteFrontArray;
	//скорость и отстуств между появлением жуков
	private static float speed, spawnTime;
	//переменные для работы с спрайтами частиц
	static ArrayList<ParticleSystem> particles;
	private static BitmapTextureAtlas particleTexture;
	private static TextureRegion particleRegion;
	//флаг обработанного столкновения с аптечкой или баллончиком
	static boolean collisionCheck;

	/**
	 * True for the 5 s after the can is collected; the Continue button resumes the spray sound
	 * only while it is set.
	 */
	public static boolean spraying;
	/**
	 * True from the first ACTION_MOVE until ACTION_UP; pickups only count while it is true, so a
	 * plain tap never collects anything.
	 */
	public static boolean swipping;

	/**
	 * The current session's scene; the pickup handlers and timers reach it through this field.
	 */
	public static Scene scene;
	//сцена паузы
	public static Scene pauseScene;

	/**
	 * Must run before run(). It creates every atlas and region, builds a 60 px bold serif black
	 * font on a 256x256 atlas, and then hands all of them to SceneManager to load.
	 */
	public static void load(LayoutGameActivity instance) { 
		
		context = instance;
		
		//фон
		bgTexture = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgRegion = MyTextureRegionFactory.createFromAsset(bgTexture, context, "backgroundbeachiPad.png", 0, 0);
		//спрайт частицы
		particleTexture = new BitmapTextureAtlas(8, 8, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		particleRegion = MyTextureRegionFactory.createFromAsset(particleTexture, context, "particle.png", 0,0);
		//спрайты зависящие от количества крови на герое
		face1Texture = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		face1Region = MyTextureRegionFactory.createFromAsset(face1Texture, context, "samoro960x640.png", 0, 0);
		face2Texture = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		face2Region = MyTextureRegionFactory.createFromAsset(face2Texture, context, "samoro1960x640.png", 0, 0);
		face3Texture = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		face3Region = MyTextureRegionFactory.createFromAsset(face3Texture, context, "samoro2960x640.png", 0, 0);
		face4Texture = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		face4Region = MyTextureRegionFactory.createFromAsset(face4Texture, context, "samoro3960x640.png", 0, 0);
		face5Texture = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		face5Region = MyTextureRegionFactory.createFromAsset(face5Texture, context, "samoro4960x640.png", 0, 0);
		face6Texture = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		face6Region = MyTextureRegionFactory.createFromAsset(face6Texture, context, "samoro5960x640.png", 0, 0);
		face7Texture = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		face7Region = MyTextureRegionFactory.createFromAsset(face7Texture, context, "samoro6960x640.png", 0, 0);
		face8Texture = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		face8Region = MyTextureRegionFactory.createFromAsset(face8Texture, context, "samoro7960x640.png", 0, 0);
		face9Texture = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		face9Region = MyTextureRegionFactory.createFromAsset(face9Texture, context, "samoro8960x640.png", 0, 0);
		//шрифт
		mFontScoresTexture = new BitmapTextureAtlas(256, 256, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		mFontScores = new Font(mFontScoresTexture, Typeface.create(Typeface.SERIF, Typeface.BOLD), 60, true, Color.BLACK);
		//загружаем все созданные текстуры и шрифт
		SceneManager.loadTexture(bgTexture);
		SceneManager.loadTexture(face1Texture);
		SceneManager.loadTexture(face2Texture);
		SceneManager.loadTexture(face3Texture);
		SceneManager.loadTexture(face4Texture);
		SceneManager.loadTexture(face5Texture);
		SceneManager.loadTexture(face6Texture);
		SceneManager.loadTexture(face7Texture);
		SceneManager.loadTexture(face8Texture);
		SceneManager.loadTexture(face9Texture);
		SceneManager.loadTexture(particleTexture);
		SceneManager.loadTexture(mFontScoresTexture);
		SceneManager.loadFont(mFontScores);
	}
	
	/**
	 * Starts a session, both at launch and from Restart. createMenuScene() comes first so the
	 * pause button has a pauseScene to open. The lists are recreated before any handler that reads
	 * them, and the hero exists before the first bug tick or touch handler uses it.
	 */
	public static Scene run() {
		
		//переменная которая хранит наименование запущенной сцены
				SamoroMain.sceneName = "Game";
		
		//создаем сцену паузы
		createMenuScene();
		
		//очищаем все переменные
		swipping = false;
		// Clears the score and the pickup alternation so a restarted game starts from the
		// beginning.
		scoreNum = 0;
		repMed = 0;
		
		// New lists, so sprites from a previous session are never reused or removed twice.
		biteBackArray = new ArrayList<MySprite>();
		biteFrontArray = new ArrayList<MySprite>();
		biteMarkArray = new ArrayList<MySprite>();
		
		particles = new ArrayList<ParticleSystem>();
		//создаем сцену
		scene = new Scene();
		// Scaling from the 0,0 scale centre keeps the background's top-left corner pinned at the
		// origin.
		MySprite mBackground = new MySprite(0, 0, bgRegion);
		mBackground.setScaleCenter(0, 0);
		mBackground.setScale(0.78f, 0.625f);
		scene.setBackground(new SpriteBackground(mBackground));
		//показываем рекламу
		SamoroMain.handler.post(SamoroMain.showAdsRunnable);
		//проигрываем музыку если включена
		if(SamoroMain.isMusicOn == true)  
			SamoroMain.sLoop.play();
		
		//объект отвечающий за проверку столкновений
		collisionRect = new Rectangle(0, 0, 4, 4);
		// Kept invisible; it only serves as the hit probe for the pickups.
		collisionRect.setColor(1, 0, 0);
		collisionRect.setVisible(false);
		scene.attachChild(collisionRect);
		
		//отлавливаем касание экрана
		scene.setOnSceneTouchListenerBindingEnabled(true);
		/* Проверка нажатия на экран */
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
	        
			@Override
	        public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
	                
				// Only single-pointer events are handled; multi-touch events are still consumed by
				// the return true.
				MotionEvent motionEvent = pSceneTouchEvent.getMotionEvent();
		        if (motionEvent.getPointerCount() == 1) { 
		                final int action = pSceneTouchEvent.getAction();
		           	// Touch down stores the trail's start point and moves the probe there, whether
		           	// or not the hero is alive.
		           	if (action == TouchEvent.ACTION_DOWN) {
		           	    //если нажатие, то запоминаем точку начала отсчета
		           		collisionRect.setPosition(motionEvent.getX(), motionEvent.getY());
		           		SamoroMain.gestureView.startX = motionEvent.getX();
		           		SamoroMain.gestureView.startY = motionEvent.getY();
		            }
		           	else if (TouchEvent.ACTION_MOVE ==  action && hero.isDead() == false) {
		           		// Moves are ignored once the hero is dead, but ACTION_UP below still
		           		// clears the trail.
		           		collisionRect.setPosition(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		           		//если двигаем палец по экрану
		           		if(swipping == false){
		           			swipping = true;
		           			SamoroMain.sSamurai.play();
		           		}
		           		//запоминаем конечные координаты
		           		SamoroMain.gestureView.endX = motionEvent.getX();
		           		SamoroMain.gestureView.endY = motionEvent.getY();
		           		//если нужно обработать жест
		           		if (motionEvent.getEventTime() - motionEvent.getDownTime() > 40){
		           			if (Math.abs(SamoroMain.gestureView.endX - SamoroMain.gestureView.startX) > 10){
		           			
		           			// Horizontal Swipe - the value indicates how much it acts on current startX value
		           				SamoroMain.gestureView.startX += (SamoroMain.gestureView.endX - SamoroMain.gestureView.startX) * 0.3;
		           				SamoroMain.gestureView.startY += (SamoroMain.gestureView.endY - SamoroMain.gestureView.startY) * 0.3;
		           			}
		           			else if (Math.abs(SamoroMain.gestureView.endY - SamoroMain.gestureView.startY) > 10) {
		           			
		           			//vertical Swipe - the value indicates how much it acts on current startY value
		           				SamoroMain.gestureView.startX += (SamoroMain.gestureView.endX - SamoroMain.gestureView.startX) * 0.3;
		           				SamoroMain.gestureView.startY += (SamoroMain.gestureView.endY - SamoroMain.gestureView.startY) * 0.3;
		           			}
		            	}
		        	    //перерисовываем след от жеста
		        	    SamoroMain.inv();
		        }
		        else if(TouchEvent.ACTION_UP == action){
		        	// Ends the swipe and sets all eight stored trail coordinates to NaN before
		        	// inv() redraws, which clears the trail.
		        	swipping = false;
		        		SamoroMain.gestureView.startX2 = Float.NaN;
		    	        SamoroMain.gestureView.startY2 = Float.NaN;
		           		SamoroMain.gestureView.endX2 = Float.NaN;
		    	        SamoroMain.gestureView.endY2 = Float.NaN;
		        		SamoroMain.gestureView.startX = Float.NaN;
		    	        SamoroMain.gestureView.startY = Float.NaN;
		           		SamoroMain.gestureView.endX = Float.NaN;
		    	        SamoroMain.gestureView.endY = Float.NaN;
		           	//сбрасываем след от жеста
		        	SamoroMain.inv();
		        }
		        }
	            // Returning true consumes every scene touch, including the ignored multi-touch
	            // ones.
	            return true;
	        }
	    });
		/* - пауза */
		//добавляем кнопку паузы
		MySprite pauseBtn = new MySprite(10, 470 - SamoroMain.pauseRegion.getHeight()*1.5f, SamoroMain.pauseRegion) {
	 		@Override
	 		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
	 				float pTouchAreaLocalX, float pTouchAreaLocalY) {
	 			// Pauses the loop and spray sounds only if they are playing. It then opens
	 			// pauseScene as a child scene whose update and touch are modal, so the game behind
	 			// it stops updating (timers included) while still being drawn.
	 			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
	 				SamoroMain.sceneName = "Pause";
	 				if(SamoroMain.sLoop.isPlaying())
	 					SamoroMain.sLoop.pause();
	 				if(SamoroMain.sRepelent.isPlaying())
	 					SamoroMain.sRepelent.pause();
	 				scene.setChildScene(pauseScene, false, true, true);
	 			}
	 			return true;
	 		}
	 	};
	 	pauseBtn.setScaleCenter(0, 0);
	 	pauseBtn.setScale(1.5f);
	 	scene.attachChild(pauseBtn);
	 	scene.registerTouchArea(pauseBtn);
	 	/* + пауза */
	 
		//иконка очков рядом со счетом
		MySprite pointIcon = new MySprite(10, 10, SamoroMain.pointsRegion);
		pointIcon.setScaleCenter(0, 0);
		pointIcon.setScale(1.5f);
		scene.attachChild(pointIcon);
	
		//c помощью цикла заносим текстуры в массив
		int xpos = GameConstants.CAMERA_WIDTH - SamoroMain.biteBackRegion.getWidth() - 20;
		for(int i = 1;i <= 5; i++){
			MySprite biteBack = new MySprite(xpos, 10, SamoroMain.biteBackRegion);
			MySprite biteFront = new MySprite(xpos, 10, SamoroMain.biteFrontRegion);
			biteFront.setScaleCenter(0, 0);
			// The front overlay is scaled from its top-left corner to fit over the back icon and
			// stays hidden until the bite count reaches it.
			biteFront.setScale(0.11516315f, 0.114173226f);
			biteFront.setVisible(false);
			scene.attachChild(biteBack);
			scene.attachChild(biteFront);
			
			biteBackArray.add(biteBack); 
			biteFrontArray.add(biteFront);
			//двигаем каждое следующее изображение маленькой ранки подальше
			xpos = xpos - (SamoroMain.biteBackRegion.getWidth() - 5);
		}
		
		/* Герой */
		hero = new Hero(scene, context);
		/* - Герой */
		
		/* --- Жучишки*/
		//задаем скрорость и интервал появления
		spawnTime = 2.6f;
		speed = 3.8f;
		scene.registerUpdateHandler(new TimerHandler(spawnTime, true, new ITimerCallback() 
		    	{                         
			    	public void onTimePassed(final TimerHandler pTimerHandler) {
			    		//создаем 3 мошки
			    		Bug bug1 = new Bug(1, SamoroMain.bugRegion.deepCopy(), hero, speed);
			    		Bug bug2 = new Bug(1, SamoroMain.bugRegion.deepCopy(), hero, speed - 0.2f);
			    		Bug bug3 = new Bug(1, SamoroMain.bugRegion.deepCopy(), hero, speed - 0.4f);
			    		bug1.setScene(scene);
			    		bug2.setScene(scene);
			    		bug3.setScene(scene);
						scene.attachChild(bug1.getSprite());
						scene.attachChild(bug2.getSprite());
						scene.attachChild(bug3.getSprite());
			    	}
		    	}));
		/* - Жучишки*/
		spawned = false;
		collisionCheck = false;
		spraying = false;
		
		/* Аптечка*/
		medikit = new MySprite(400 - SamoroMain.medikitRegion.getWidth()/2,
				490, SamoroMain.medikitRegion)
		{
			// Collection happens in the kit's own frame update. It needs an active swipe over the
			// kit and collisionCheck still false, so each flight counts once, until hideMedikit
			// clears the flag.
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				// Собираем аптечку
			 	if(swipping == true && collidesWith(collisionRect)){
			 		
			 		if(collisionCheck == false){
			 			collisionCheck = true;
						// While spawned is false the kit has not reached the top, so its rising
						// path is dropped and it is sent down now. Once spawned, the resize chain
						// already ends in hideMedikit.
						if(spawned == false){
							//если аптечка еще не долетела до верха, то убираем ее вниз 
							medikit.unregisterEntityModifier(medmodifier);
							medikit.registerEntityModifier(hideMedikit(medikit, scene));
						}
						
						medikit.setVisible(false);
						
						SamoroMain.sMedikit.play();
						// The list and entity changes are posted to the engine's update thread.
						// There the newest bite mark is detached and removed, the hero gets
						// gotAid(), and a band-aid is placed at the mark's old position.
						// Separately, the hero's bite count drops by one, but never below zero.
						context.runOnUpdateThread(new Runnable() {
                            /* выполняем в потоке обновления движка */
                            @Override
                            public void run(){
							
                            	//убираем последнюю метку ранения и клеим на ее место пластырь
								float markX = biteMarkArray.get(biteMarkArray.size()-1).getX();
								float markY = biteMarkArray.get(biteMarkArray.size()-1).getY();
								biteMarkArray.get(biteMarkArray.size()-1).detachSelf();
								biteMarkArray.remove(biteMarkArray.size()-1);
								hero.gotAid();
								addAid(markX, markY, scene);
								
								}
							});
							
						//если следы от ранок на герое заметны
						if(hero.getBiteCount() > 0){
							//то убираем один след от ранки
							hero.setBiteCount(hero.getBiteCount() - 1);
						}
					}
					}
			 	// super runs last so the kit's registered modifiers keep advancing every frame.
			 	super.onManagedUpdate(pSecondsElapsed);
		 		}
			};
		// 0.7 is the scale the resize chain shrinks from, and the spawn timer restores it before
		// every flight.
		medikit.setScale(0.7f);
		scene.attachChild(medikit);
		/* - Аптечка */

		/* Баллончик */
		repelent = new MySprite(400 - SamoroMain.repelentRegion.getWidth()/2,
				490, SamoroMain.repelentRegion)
		{
			// On collection it sets spraying, attaches all seven particle systems, restarts the
			// spray sound from 0 and stops the can's rising path wherever it is.
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
					// Собираем баллончик
					if(swipping == true && collidesWith(collisionRect)){
						if(collisionCheck == false){
							collisionCheck = true;
							spraying = true;
							//аттачим партикли и запускаем анимацию
				            for(int i = 0; i<particles.size(); i++){
				                scene.attachChild(particles.get(i));
				            }
				            SamoroMain.sRepelent.seekTo(0);
				            SamoroMain.sRepelent.play();
				            //останавливаем полет баночки
							repelent.unregisterEntityModifier(repModifier);
							//запускаем таймер для убирания партиклей
							scene.registerUpdateHandler(new TimerHandler(5, false, new ITimerCallback() 
					         {                         
					        // Fires 5 s after collection. It clears spraying, detaches the
					        // particles on the update thread, unregisters itself and sends the can
					        // down; hideRepelent's listener then resets collisionCheck.
					        public void onTimePassed(final TimerHandler pTimerHandler) {
					        	spraying = false;
		                            context.runOnUpdateThread(new Runnable() {
		                                /* выполняем в потоке обновления движка */
		                                @Override
		                                public void run(){
		                                	for(int i = 0; i<particles.size(); i++){
							                scene.detachChild(particles.get(i));
							            	}
		                                }
		                                });

		                            	
		                            	scene.unregisterUpdateHandler(pTimerHandler);
		                            	
							            repelent.registerEntityModifier(hideRepelent(repelent, scene));
					         	}
					         }));
							
							// The medikit pickup sound also plays for the can.
							SamoroMain.sMedikit.play();
						}
					}
			 	super.onManagedUpdate(pSecondsElapsed);
		 		}
			};
		scene.attachChild(repelent);
	
		//невидимая область над баночкой, которая следует за ней
		particleRect = new Rectangle(repelent.getX() + repelent.getWidth()/2 - 16, repelent.getY() - 80, 32, 80){
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
			 	setPosition(repelent.getX() + repelent.getWidth()/2 - 12, repelent.getY() - 100);
			 	super.onManagedUpdate(pSecondsElapsed);
			}
		};
		particleRect.setVisible(false);
		scene.attachChild(particleRect);

		//отсчет для спавна баллончика/аптечки
		scene.registerUpdateHandler(new TimerHandler(11, true, new ITimerCallback() 
	    	{                         
		    	//что появлялось последним: 0 - аптечка, 1 - баллончик
		    	private float lastRep = 0;

		    	// Ticks with repMed 0 spawn a medikit if there is any bite mark and otherwise the
		    	// can. Other ticks spawn the opposite of lastRep, though a medikit still needs a
		    	// bite mark. Example: with marks present the ticks give medikit, can, medikit,
		    	// can; with no marks, every tick gives the can.
		    	public void onTimePassed(final TimerHandler pTimerHandler) {
					 if(repMed == 0){
						 	if(biteMarkArray.size() > 0){
						 		medikit.setScale(0.7f);
						 		medmodifier = spawnMedikit(medikit, scene);
						 		medikit.registerEntityModifier(medmodifier);
						 		lastRep = 0;
							}
						 	else{
						 		repModifier = spawnRepelent(repelent, scene);
						 		repelent.registerEntityModifier(repModifier);
						 		lastRep = 1;
						 	}
					 }
					 else if(repMed != 0){
						 if(lastRep == 0){
							 repModifier = spawnRepelent(repelent, scene);  
							 repelent.registerEntityModifier(repModifier);
							 lastRep = 1;
						 }
						 else{
							 if(biteMarkArray.size() > 0){
								medikit.setScale(0.7f);
								medmodifier = spawnMedikit(medikit, scene);
								medikit.registerEntityModifier(medmodifier);
								lastRep = 0;
							 }
							 else{
								 repModifier = spawnRepelent(repelent, scene);  
								 repelent.registerEntityModifier(repModifier);
								 lastRep = 1;
							 }
						 }
					 }
					 // The flip happens after the choice, so the first tick of a session always
					 // uses the repMed 0 rule.
					 if(repMed == 0)
						 repMed = 1;
					 else
						 repMed = 0;
		    	}
	    	}));
		/* - Баллончик */
	
		/* Партикли*/
		int offset = 0;
		// Seven emitters 4 px apart, with offsets 0 to 24. The first three drift left at -20, the
		// fourth goes straight up, and the last three drift right at +20, which spreads the spray
		// into a fan.
		for(int i=0; i<7; i++){
			// The offset is copied into a final local because the anonymous ParticleSystem subclass
			// captures it.
			final float emitterOffset = offset;
			float accelerationX;
			if(i < 3)
				accelerationX = -20;
			else if(i == 3)
				accelerationX = 0;
			else
				accelerationX = 20;
            // The point emitter is created at 0,0 but moved every frame onto the can's top edge,
            // from 14 px left of its centre plus the offset. It emits 8 to 12 particles per second
            // and keeps at most 200.
            ParticleSystem particleSystem = new ParticleSystem(
            new PointParticleEmitter(0, 0), 8, 12, 200, particleRegion){

            	@Override
        		protected void onManagedUpdate(final float pSecondsElapsed) {
        		 	((BaseParticleEmitter) this.getParticleEmitter()).setCenter(repelent.getX()+ repelent.getWidth()/2 - 14 + emitterOffset, repelent.getY());
        		 	super.onManagedUpdate(pSecondsElapsed);
        		}
            	
            };
            // Particles start rising at 130 px/s (negative y is up), accelerate sideways by
            // accelerationX and downward by 20, and expire after 0.7 s.
            particleSystem.addParticleInitializer( new VelocityInitializer( 0, 0, -130, -130));
            particleSystem.addParticleInitializer( new AccelerationInitializer(accelerationX, 20));
            particleSystem.addParticleModifier( new ExpireModifier( 0.7f ));
            particleSystem.addParticleModifier( new AlphaModifier( 1, 0,0.7f,0.7f ));
            offset=offset+4;
            // The systems are only stored here; the can's collision handler attaches them and the
            // 5 s timer detaches them.
            particles.add(particleSystem);
		}
		/* - Партикли*/

		//таймер для увеличения скорости
		scene.registerUpdateHandler(new TimerHandler(3, true, new ITimerCallback() 
	    	{                         
		    	// Every 3 s the speed drops by 0.2 while it is above 3, so 3.8 goes to 3.6, 3.4,
		    	// 3.2 and then about 3.0. After that the timer unregisters itself.
		    	public void onTimePassed(final TimerHandler pTimerHandler) {
		    		if(speed > 3)
		    			speed = speed - 0.2f;
		    		else
		    			scene.unregisterUpdateHandler(pTimerHandler);
		    	}
	    	}));
		 
		//отображение во время игры количества очков
		 ChangeableText score = new ChangeableText(pointIcon.getX() + pointIcon.getWidthScaled() + 20, 15, mFontScores, "0123456789", "0123456789".length())
		 {
		 	// Re-reads scoreNum every frame. The capacity is taken from the length of a
		 	// ten-character string, so the text holds up to ten characters.
		 	@Override
		 	protected void onManagedUpdate(final float pSecondsElapsed) {
		 	 		this.setText("" + scoreNum);
		 	 		super.onManagedUpdate(pSecondsElapsed);
		 	 	}
		 	};
		score.setText("" + scoreNum);
		scene.attachChild(score);
		
		//на каждом обновлении отслеживаем кол-во царапин героя-спрайта
		scene.registerUpdateHandler(new IUpdateHandler()
		{

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				// For a bite count n from 0 to 5 it shows the first n front icons and hides the
				// rest, changing visibility only when it differs.
				switch(hero.getBiteCount()){
						case 0:
							for(int i = 0; i < 5; i++){
								 if(biteFrontArray.get(i).isVisible() == true){
									 biteFrontArray.get(i).setVisible(false);
								 }
							}
							break;
						case 1:
							if(biteFrontArray.get(0).isVisible() != true)
								biteFrontArray.get(0).setVisible(true);
							
							 for(int i = 1; i < 5; i++){
								 if(biteFrontArray.get(i).isVisible() == true){
									 biteFrontArray.get(i).setVisible(false);
								 }
							 }
							break;
						case 2:
							for(int i = 0; i < 2; i++){
								 if(biteFrontArray.get(i).isVisible() != true){
									 biteFrontArray.get(i).setVisible(true);
								 }
							 }
							
							 for(int i = 2; i < 5; i++){
								 if(biteFrontArray.get(i).isVisible() == true){
									 biteFrontArray.get(i).setVisible(false);
								 }
							 }
							break;
						case 3:
							for(int i = 0; i < 3; i++){
								 if(biteFrontArray.get(i).isVisible() != true){
									 biteFrontArray.get(i).setVisible(true);
								 }
							 }
							
							 for(int i = 3; i < 5; i++){
								 if(biteFrontArray.get(i).isVisible() == true){
									 biteFrontArray.get(i).setVisible(false);
								 }
							 }
							break;
						case 4:
							for(int i = 0; i < 4; i++){
								 if(biteFrontArray.get(i).isVisible() != true){
									 biteFrontArray.get(i).setVisible(true);
								 }
							 }
							
							 for(int i = 4; i < 5; i++){
								 if(biteFrontArray.get(i).isVisible() == true){
									 biteFrontArray.get(i).setVisible(false);
								 }
							 }
							break;
						case 5:
							 for(int i = 0; i < 5; i++){
								 if(biteFrontArray.get(i).isVisible() != true){
									 biteFrontArray.get(i).setVisible(true);
								 }
							 }
							 // Only the first frame at five bites kills the hero and starts the timer.
							 if(hero.isDead())
								 break;
							 //если мы достигли предела,
							 //то герой погибает
							 hero.setDead(true);
							 //запускаем таймер для загрузки сцены конца игры
							 //пока показывается анимация
							 scene.registerUpdateHandler(new TimerHandler(1, false, new ITimerCallback() 
					            {                         
						        // After one second it pauses the loop music if it is playing and
						        // switches to GameOverScene.
						        public void onTimePassed(final TimerHandler pTimerHandler) {
						        	if(SamoroMain.sLoop.isPlaying())
										SamoroMain.sLoop.pause();
						           SceneManager.setScene(GameOverScene.run());
						        }
						     }));
							break;
						// Counts above five, or below zero, show all five icons without starting
						// the game-over timer.
						default:
							for(int i = 0; i < 5; i++){
								 if(biteFrontArray.get(i).isVisible() != true){
									 biteFrontArray.get(i).setVisible(true);
								 }
							}
				}
			}
			// Nothing to reset; the handler keeps no state of its own.
			@Override
			public void reset() {
				//ничего не делаем
				
			}
			
		});
				
		//показываем сцену
		return scene;
	}
	
	/**
	 * Makes the kit visible and returns a 1.5 s path from y 490 up to y 240 at its current x for
	 * the caller to register. On finish it sets spawned and chains resizeMedikit: a 1 s float to
	 * 190 while shrinking 0.7 to 0.5, a 0.7 s return to 240 while growing to 0.55, and then
	 * hideMedikit.
	 */
	private static PathModifier spawnMedikit(final MySprite kit, final Scene scene) {
		if(medikit.isVisible() == false){
			medikit.setVisible(true);
		}
		
		//выпрыгиваем на верх
		PathModifier way1 = new PathModifier(1.5f, new Path(2)
			.to(kit.getX(), 490)
			.to(kit.getX(), 240), new IEntityModifierListener() {

					
					//если дошли до верха
					@Override
					public void onModifierFinished(
							final IModifier<IEntity> pModifier, final IEntity pItem) {
						spawned = true;		
						kit.registerEntityModifier(resizeMedikit(kit, scene));		
						
					}

					@Override
					public void onModifierStarted(final IModifier<IEntity> pModifier,
							final IEntity pItem) {
					}
				});
		//двигаемся
		return way1;
	}
	
	/**
	 * Registers its own 1 s path at once and returns a 1 s scale modifier for the caller to
	 * register, so the move and the shrink run together.
	 */
	private static ScaleModifier resizeMedikit(final MySprite kit, final Scene scene) {
			kit.registerEntityModifier(new PathModifier(1.0f, new Path(2)
			.to(kit.getX(), 240)
			.to(kit.getX(), 190)));
			
			ScaleModifier way1 = new ScaleModifier(1.0f, 0.7f, 0.5f, new IEntityModifierListener() {
				@Override
				public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) 
				{
					kit.registerEntityModifier(resizeMedikitBack(kit, scene));
				}
				@Override
				public void onModifierStarted(final IModifier<IEntity> pModifier,
						final IEntity pItem) {
				}
			});
			return way1;
	}

	/**
	 * Same pattern as resizeMedikit: it registers the 0.7 s path down to y 240 and returns the
	 * matching scale modifier, whose finish starts hideMedikit.
	 */
	private static ScaleModifier resizeMedikitBack(final MySprite kit, final Scene scene) {
		kit.registerEntityModifier(new PathModifier(0.7f, new Path(2)
		.to(kit.getX(), 190)
		.to(kit.getX(), 240)));
		
		ScaleModifier way1 = new ScaleModifier(0.7f, 0.5f, 0.55f, new IEntityModifierListener() {
			@Override
			public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) 
			{
				kit.registerEntityModifier(hideMedikit(kit, scene));
			}
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier,
					final IEntity pItem) {
			}
		});
		return way1;
	}
	
	 /**
	  * The path runs from the kit's position at call time down to y 490 in one second, since y +
	  * (490 - y) is 490. Its listener clears spawned and collisionCheck, so the kit can be
	  * collected on its next flight.
	  */
	 static PathModifier hideMedikit(final MySprite kit, final Scene scene) {
		//прячемся за нижнюю границу
		PathModifier way1 = new PathModifier(1, new Path(2)
		.to(kit.getX(), kit.getY())
		.to(kit.getX(), kit.getY() + (490 - kit.getY())), new IEntityModifierListener() {
			@Override
			public void onModifierFinished(
					final IModifier<IEntity> pModifier, final IEntity pItem) {
				spawned = false;
				collisionCheck = false;
			}

			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier,
					final IEntity pItem) {
			}
		});
		return way1;
	}
	
	/**
	 * Rises like the medikit. After reaching the top it waits 2 s and sends the can down unless it
	 * was collected; a collected can is sent down by the 5 s spray timer instead.
	 */
	private static PathModifier spawnRepelent(final MySprite repelent, final Scene scene) {
		if(repelent.isVisible() == false){
			repelent.setVisible(true);
		}
		//выпрыгиваем вверх
		PathModifier way1 = new PathModifier(1.5f, new Path(2)
			.to(repelent.getX(), 490)
			.to(repelent.getX(), 240), new IEntityModifierListener() {
					@Override
					public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) 
					{
						//ждем 2 секунды и, если баллончик не собрали, прячем его
						scene.registerUpdateHandler(new TimerHandler(2, false, new ITimerCallback() 
			            {                         
					        public void onTimePassed(final TimerHandler pTimerHandler) {
					        	 // The one-shot timer removes itself before acting so it never
					        	 // lingers on the scene.
					        	 scene.unregisterUpdateHandler(pTimerHandler);
					        	 if(collisionCheck == false)
					        		 repelent.registerEntityModifier(hideRepelent(repelent, scene));
					         }
					     }));
					}
					@Override
					public void onModifierStarted(final IModifier<IEntity> pModifier,
							final IEntity pItem) {
					}
				});
		return way1;
	}
	 /**
	  * Like hideMedikit, but its listener resets only collisionCheck, because the can never uses
	  * spawned.
	  */
	 static PathModifier hideRepelent(final MySprite kit, final Scene scene) {
			//прячемся за нижнюю границу
			PathModifier way1 = new PathModifier(1, new Path(2)
			.to(kit.getX(), kit.getY())
			.to(kit.getX(), kit.getY() + (490 - kit.getY())), new IEntityModifierListener() {
				@Override
				public void onModifierFinished(
						final IModifier<IEntity> pModifier, final IEntity pItem) {
					collisionCheck = false;
				}

				@Override
				public void onModifierStarted(final IModifier<IEntity> pModifier,
						final IEntity pItem) {
				}
			});
			return way1;
		}
	
	//добавление пластыря, который убирается по таймеру
    static void addAid(final float x, final float y, final Scene scene){
		 final MySprite band;
		 band = new MySprite(x, y, SamoroMain.bandAidRegion);
		 band.setScaleCenter(0, 0);
		 band.setScale(0.11527377f, 0.11527377f);
		 scene.registerUpdateHandler(new TimerHandler(2.5f, false, new ITimerCallback() 
         {                         
		        public void onTimePassed(final TimerHandler pTimerHandler) {
		        	scene.unregisterUpdateHandler(pTimerHandler);
					context.runOnUpdateThread(new Runnable() {
                        /* выполняем в потоке обновления движка */
                        @Override
                        public void run(){
							band.detachSelf();
					}
					});
		        }
		     }));
		 scene.attachChild(band);
			
	 }
    
    /*---- Старт Меню Паузы ----*/
    protected static void createMenuScene() {
		pauseScene = new Scene();
		pauseScene.setBackgroundEnabled(false);
		//продолжить
		final Text menuContinue = new Text(0, 0, MainMenuScene.mFontMenu, "Continue") {
	 		@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	 			// Restores the "Game" scene name and resumes the music if it is on. The spray
	 			// sound resumes only while spraying, and pauseScene.back() then removes the modal
	 			// child.
	 			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					SamoroMain.sceneName = "Game";
					if(SamoroMain.isMusicOn == true)
						SamoroMain.sLoop.play();
					if(spraying == true)
						SamoroMain.sRepelent.play();
					pauseScene.back();
				}
	 			return true;
			}
		    };
	    menuContinue.setPosition(400 - menuContinue.getWidth()/2, 100);

		menuContinue.registerEntityModifier(new LoopEntityModifier(MainMenuScene.buttonAnim(menuContinue.getX() - 5, menuContinue.getY())));
		
		pauseScene.attachChild(menuContinue);
		pauseScene.registerTouchArea(menuContinue);
		
		//перезапуск
		final Text menuRestart = new Text(0, 0, MainMenuScene.mFontMenu, "Restart") {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                    final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
            	// Builds a completely new session through run(), which replaces all the static
            	// state and the pause scene.
            	if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
            		SceneManager.setScene(GamePlayScene.run());
            	}
            	return true;
            	}
		};
	    menuRestart.setPosition(400 - menuRestart.getWidth()/2, menuContinue.getY() + 90);
	    
	    menuRestart.registerEntityModifier(new LoopEntityModifier(MainMenuScene.buttonAnim(menuRestart.getX() - 5, menuRestart.getY())));
	    
	    pauseScene.attachChild(menuRestart);
	    pauseScene.registerTouchArea(menuRestart);
	    
	    final Text menuQuit = new Text(0, 0, MainMenuScene.mFontMenu, "Quit") {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                    final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
            	if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
	            	// Leaves for the main menu; the paused game scene is simply replaced.
	            	SceneManager.setScene(MainMenuScene.run());
	            }
            	return true;
            }
	    };
	    menuQuit.setPosition(400 - menuQuit.getWidth()/2, menuRestart.getY() + 90);
		
	    
	    menuQuit.registerEntityModifier(new LoopEntityModifier(MainMenuScene.buttonAnim(menuQuit.getX() - 5, menuQuit.getY())));
	    
	    pauseScene.attachChild(menuQuit);
	    pauseScene.registerTouchArea(menuQuit);
	}
	/*---- Конец Меню Паузы ----*/
}
