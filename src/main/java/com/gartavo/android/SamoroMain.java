package com.gartavo.android;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.chartboost.sdk.ChartBoost;
import com.mobclix.android.sdk.Mobclix;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;
import com.gartavo.android.scenes.GameOverScene;
import com.gartavo.android.scenes.GamePlayScene;
import com.gartavo.android.scenes.InfoScene;
import com.gartavo.android.scenes.MainMenuScene;
import com.gartavo.android.scenes.SceneManager;
import com.gartavo.android.scenes.SettingsScene;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.Debug;

/**
 * Activity that hosts the engine's render view inside an XML layout. It loads shared textures and
 * audio into static fields and sends the back button to a handler chosen by sceneName.
 */
public class SamoroMain extends LayoutGameActivity {

	/**************************************************************************
	 * Fields *
	 **************************************************************************/

	// The following fields are used for the Camera.
	private Camera camera;

	// Elements.xml.
	private TexturePackTextureRegionLibrary mElementsLibrary;
	private ITexture mElementsTexture;

	// The following fields are used to pass on the different TextureRegions
	// that are part of the above texture pack.
	public static TextureRegion mosquitoSplashRegion;
	public static TextureRegion pauseRegion;
	public static TextureRegion pointsRegion;
	public static TextureRegion biteBackRegion;
	public static TextureRegion biteFrontRegion;
	public static TextureRegion bugRegion;
	public static TextureRegion biteMarkRegion;
	public static TextureRegion medikitRegion;
	public static TextureRegion bandAidRegion;
	public static TextureRegion repelentRegion;
	public static TextureRegion btnShareRegion;

	public static TextureRegion bodyRegion;

	// gesture overlay, music and sound
	private static RelativeLayout layout;
	public static GestureView gestureView;
	public static boolean gestureAdded;
	public static Music sLoop, sRepelent;
	public static Sound sOuch, sSamurai, sMedikit;
	public static boolean isMusicOn;

	public static MobclixMMABannerXLAdView adview_banner;

	public static String sceneName;

	// helps to communicate with the gestureView
	public static Handler handler = new Handler();

	private static ChartBoost _cb;

	/**************************************************************************
	 * Overidden methods *
	 **************************************************************************/

	@Override
	protected int getLayoutID() {
		return R.layout.samoro;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutexample_rendersurfaceview;
	}

	@Override
	public Engine onLoadEngine() {
		/* The camera-width and -height passed to the Camera constructor are the
		 * CAMERA_WIDTH and CAMERA_HEIGHT constants. First we create a new Camera object. */
		this.camera = new Camera(0, 0, GameConstants.CAMERA_WIDTH, GameConstants.CAMERA_HEIGHT);

		/* Create the engine options for our engine. Parameters:
		 * 1) fullscreen: When set to true, the Engine will grab no window decorations (title-bar),
		 *					creating the illusion of a NativeActivity.
		 * 2) screenOrientation: Possible values: LANDSCAPE and PORTRAIT.
		 * 3) resolutionPolicy: keeps the camera's aspect ratio.
		 * 4) camera: The Camera you created. */
		final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(GameConstants.CAMERA_WIDTH, GameConstants.CAMERA_HEIGHT), this.camera);
		engineOptions.setNeedsMusic(true);
		engineOptions.setNeedsSound(true);
		// Touch events are handled on the engine update thread, so scene touch handlers run in
		// step with the game loop.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		engineOptions.getRenderOptions().disableExtensionVertexBufferObjects();

		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {

		/* Textures. */
		MyTextureRegionFactory.setAssetBasePath("gfx/");
		// If Elements.xml fails to parse, the error is only logged. Every region field then stays
		// null, and the scene loads below still run.
		try {
			final TexturePackLoader mElementsTexturePackerLoader = new TexturePackLoader(this, "sheets/");
			final TexturePack mElementsTexturePack = mElementsTexturePackerLoader.loadFromAsset(this, "Elements.xml");
			mElementsTexture = mElementsTexturePack.getTexture();
			mElementsLibrary = mElementsTexturePack.getTexturePackTextureRegionLibrary();

			// Each id picks a region from the library loaded from sheets/Elements.xml, so the
			// Elements constants must match the ids in that file.
			mosquitoSplashRegion = mElementsLibrary.get(Elements.MOSQUITOSPLASHIPAD_ID);
			pauseRegion = mElementsLibrary.get(Elements.PAUSEIPHONE_ID);
			pointsRegion = mElementsLibrary.get(Elements.POINTSICONIPHONE_ID);
			biteBackRegion = mElementsLibrary.get(Elements.BITEBACK_ID);
			biteFrontRegion = mElementsLibrary.get(Elements.BITE1IPHONEFINAL_ID);
			bugRegion = mElementsLibrary.get(Elements.MOSQUITOLR13D_ID);
			biteMarkRegion = mElementsLibrary.get(Elements.PICADAIPHONE_HD_ID);
			medikitRegion = mElementsLibrary.get(Elements.BOTIQUIN1_ID);
			bandAidRegion = mElementsLibrary.get(Elements.BAND_AID_X_ID);
			repelentRegion = mElementsLibrary.get(Elements.REPELENTE_ID);
			btnShareRegion = mElementsLibrary.get(Elements.SHARE_ICON_ID);

			// The regions above draw from this texture, so it must be loaded into the texture
			// manager before any sprite using them is drawn.
			getEngine().getTextureManager().loadTexture(this.mElementsTexture);

		} catch (final TexturePackParseException e) {
			Debug.e(e);
		}

		//Load all scenes
		SceneManager.init(this);
		MainMenuScene.load(this);
		SettingsScene.load(this);
		GamePlayScene.load(this);
		GameOverScene.load(this);
		InfoScene.load(this);

		//music and sound
		MusicFactory.setAssetBasePath("sfx/");
		try {
			sLoop = MusicFactory.createMusicFromAsset(this.getEngine().getMusicManager(), this, "backgroundmusic.mp3");
			// The background track repeats until it is paused; sRepelent plays once per play()
			// call.
			sLoop.setLooping(true);
			sRepelent = MusicFactory.createMusicFromAsset(this.getEngine().getMusicManager(), this, "repellent.mp3");
		} catch (final IOException e) {
			Debug.e(e);
		}

		SoundFactory.setAssetBasePath("sfx/");
		try {
			sSamurai = SoundFactory.createSoundFromAsset(this.getEngine().getSoundManager(), this, "samurai.mp3");
			sOuch = SoundFactory.createSoundFromAsset(this.getEngine().getSoundManager(), this, "ouch.mp3");
			sMedikit = SoundFactory.createSoundFromAsset(this.getEngine().getSoundManager(), this, "medikit.mp3");
		} catch (final IOException e) {
			Debug.e(e);
		}
	}

	@Override
	public Scene onLoadScene() {
		// Music is switched back on every time the engine loads its first scene.
		isMusicOn = true;
		return MainMenuScene.run();
	}

	@Override
	public void onLoadComplete() {
		gestureAdded = false;
		layout = (RelativeLayout) findViewById(R.id.layout);		
		// layout must be assigned before any of the posted add, remove or invalidate runnables
		// run, because they all use it.
		gestureView = new GestureView(this, layout);
		layout.addView(gestureView);
		//Mobclix 
		Mobclix.onCreate(this);
		// The banner view comes from the XML layout. The show and hide runnables below change its
		// visibility.
		adview_banner = (MobclixMMABannerXLAdView) findViewById(R.id.banner_adview);
		adview_banner.getAd();		
	    _cb = ChartBoost.getSharedChartBoost();
        _cb.setContext(this);
        _cb.setAppId(GameConstants.CB_APP_ID);
        _cb.setAppSignature(GameConstants.CB_APP_SIGNATURE);
        _cb.install();
        _cb.loadInterstitial();
	}
	/**
	 * Adds the gestureView to the layout to record touch gestures.
	 * */
	public static void addGestureView() {
		// The flag changes at once, but the view is only added when the handler runs the posted
		// runnable. Until then the flag is ahead of the layout.
		gestureAdded = true;
		handler.post(enableGesture);
	}
	
	/**
	 * View changes are posted through handler rather than done here, because callers may be on the
	 * engine thread and not the thread that owns the views.
	 */
	static final Runnable enableGesture = new Runnable() {
		public void run() {
			layout.addView(gestureView);
		}
	};
	
	/**
	 * Removes the gestureView from the layout.
	 * */
	public static void removeGestureView() {
		gestureAdded = false;
		handler.post(disableGesture);
	}

	static final Runnable disableGesture = new Runnable() {
		public void run() {
			layout.removeView(gestureView);
		}
	};
	
	static final Runnable invGesture = new Runnable() {
		@Override
		public void run() {
			gestureView.invalidate();
		}
	};
	
	static final Runnable loadMore = new Runnable() {
		
		@Override
		public void run() {
			_cb.loadMoreApps();			
		}
	};
	
	public static void inv(){
		handler.post(invGesture);
	}
	
	public static void showMoreApps() {
		handler.post(loadMore);
	}
	
	@Override
	public void onBackPressed() {	
		
		//CHECKS the scene name and set the behaviour of the back button appropriately
		if (sceneName != null) {
			if (sceneName.equals("Menu")) { //if the scene is the Main Menu, handles the back button as a quit button
				finish();
			} else if (sceneName.equals("Pause")) { //if the scene is the Pause Scene, handles the back button as a Resume button
				sceneName = "Game";
				if (isMusicOn) {
					sLoop.play();
				}
				if (GamePlayScene.spraying) {
					sRepelent.play();
				}
				GamePlayScene.pauseScene.back();
			} else if (sceneName.equals("Game")) { //if the scene is the Game Scene, handles the back button as a pause button
				sceneName = "Pause";
				if (sLoop.isPlaying()) {
					sLoop.pause();
				}
				if (sRepelent.isPlaying()) {
					sRepelent.pause();
				}
				// Draw is not modal, so the game stays visible under the pause scene. Update and
				// touch are modal, so the game freezes and ignores input.
				GamePlayScene.scene.setChildScene(GamePlayScene.pauseScene, false, true, true);
			} else { //if the scene is anything else, handles the back button as default
				if (sLoop.isPlaying()) {
					sLoop.pause();
				}
				SceneManager.setScene(MainMenuScene.run());
			}
		}
	}
	
	/**
	 * These are posted to handler so that setVisibility runs on the view's own thread.
	 */
	public static Runnable showAdsRunnable = new Runnable() {
		@Override
		public void run() {
			showAd();
		}
	};
	public static Runnable unshowAdsRunnable = new Runnable() {
		@Override
		public void run() {
			hideAd();
		}
	};
	
	private static void showAd(){
		adview_banner.setVisibility(View.VISIBLE);
	}
	
	private static void hideAd(){
		// GONE also frees the banner's space in the layout, which INVISIBLE would keep.
		adview_banner.setVisibility(View.GONE);
	}
}
