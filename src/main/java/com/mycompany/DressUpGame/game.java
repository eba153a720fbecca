/*
 * Runs the dress-up screen. onCreate makes the window full screen, starts looping background
 * music, loads a banner and an interstitial ad, looks up every view and attaches the click
 * listeners. Category buttons show one item strip and hide the others, and each item thumbnail
 * sets the drawable of one layer (Hair, Shirt, Dress, Trouser, Shoe or Accesoire). Done and Save
 * switch to a finished view, with Save also drawing FinalPic into a PNG on external storage, and
 * New1 goes back to editing with the layers reset. The soundon flag, which only the Sound button
 * changes, decides whether a click plays a sound, while onStop, onDestroy and onBackPressed pause
 * or release the music player.
 */
package com.mycompany.DressUpGame;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.littlesailorgirl.moondressup.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;

/**
 * All screen state lives in fields, and the view fields stay null until onCreate has run
 * findViewById, so the listeners and lifecycle methods below rely on onCreate having completed.
 */
public class game extends Activity {
	MediaPlayer mp,soundbtn;
	/**
	 * Starts true and changes only in the Sound listener; every other listener checks it before
	 * calling soundbtn, so click sounds follow the music toggle.
	 */
	boolean soundon=true;
	RelativeLayout Control,FinalPic,clothesMenu;
	ImageView eyeanima;
	int eyeanimaint=0;
	ImageView HairMenu,ShirtMenu,TrouserMenu,ShoeMenu,AccesoireMenu,DressMenu;
	LinearLayout HairIteam,ShirtItem,TrouserIteam,LinearLayout2,ShoeIteam,DressItem,AccesoireIteam;
	ImageView Hair,Shirt,Trouser,Dress,Shoe,Accesoire;
	ImageView Done,New,New1,Save,Sound;
	ImageView Hair1,Hair2,Hair3,Hair4,Hair5,Hair6;
	ImageView Shirt1,Shirt2,Shirt3,Shirt4,Shirt5,Shirt6;
	ImageView Dress1,Dress2,Dress3,Dress4,Dress5,Dress6;
	ImageView Trouser1,Trouser2,Trouser3,Trouser4,Trouser5,Trouser6;
	ImageView Shoe1,Shoe2,Shoe3,Shoe4,Shoe5,Shoe6;
	ImageView Accesoire1,Accesoire2,Accesoire3,Accesoire4,Accesoire5,Accesoire6;
	ImageView FinalPic_Background;
	/**
	 * Counts presses of New1 from a start of 1; the New1 listener increments it before comparing,
	 * so the first press is checked as 2.
	 */
	int indi=1;
	boolean touched=false;
	Handler handler;
	/**
	 * interstitial is created once in onCreate. interstitial2 is replaced by a new ad object on
	 * every Done, New, New1 and Save click, so displayInterstitial2 reads whichever object the
	 * field holds when it runs.
	 */
	private InterstitialAd interstitial,interstitial2;
    /**
     * A single loaded animation is started on both Control and clothesMenu in onCreate, so the two
     * panels play the same entrance together.
     */
    private Animation show;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal and the full-screen flags are set before setContentView, because Android
        // does not allow window features to be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.game);
        // Toggle the eye image every second for a blink effect
        handler=new Handler();
        // The runnable reads eyeanima, which is only assigned further down in onCreate. This works
        // because the handler was created on the main thread, and the posted runnable runs from
        // that thread's message queue after onCreate has returned.
        handler.postDelayed(new Runnable() 
        {
			@Override
			public void run()
			{
				// Blink cycle: when blinkState is 1 the eye is hidden and blinkState moves to 2; when
				// it is 2 the eye is shown and blinkState goes back to 1. Each state lasts one
				// second, so a full blink takes two seconds.
				switch (blinkState)
				{
				case 1:
					eyeanima.setVisibility(ImageView.GONE);
					blinkState++;
					break;
				case 2:
					eyeanima.setVisibility(ImageView.VISIBLE);
					blinkState=1;
					break;
				}
				// The runnable posts itself again each time it runs, until onDestroy removes it.
				handler.postDelayed(this, 1000);
			}
        }, 1000);
        // The background music loops from creation. The Sound button, onStop and onBackPressed can
        // pause it, and onDestroy releases it.
        mp = MediaPlayer.create(game.this, R.raw.bg_sound);
        mp.start();
        mp.setLooping(true);

        // One AdRequest is used for both the banner and the first interstitial load.
        AdRequest adRequest = new AdRequest.Builder().build();
		AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(adRequest);
        
		interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.Admob_Interstitial));
        interstitial.loadAd(adRequest);
        // Once the first interstitial has loaded, it is shown straight away, over the screen that
        // has just opened; displayInterstitial checks isLoaded again before calling show.
        interstitial.setAdListener(new AdListener() {
        	public void onAdLoaded() {
        		displayInterstitial();
        	}
        });
          Shirt = (ImageView)findViewById(R.id.Shirt);
          Hair = (ImageView)findViewById(R.id.Hair);
          Trouser = (ImageView)findViewById(R.id.Trouser);
          Dress = (ImageView)findViewById(R.id.Dress);
          Shoe = (ImageView)findViewById(R.id.Shoe);
          Accesoire = (ImageView)findViewById(R.id.Accesoire);
          
          FinalPic= (RelativeLayout)findViewById(R.id.FinalPic);
          Control = (RelativeLayout)findViewById(R.id.Control);
          clothesMenu = (RelativeLayout)findViewById(R.id.clothesMenu);
          
          HairMenu = (ImageView)findViewById(R.id.HairMenu);
          ShirtMenu = (ImageView)findViewById(R.id.ShirtMenu);
          TrouserMenu = (ImageView)findViewById(R.id.TrouserMenu);
          ShoeMenu = (ImageView)findViewById(R.id.ShoeMenu);
          AccesoireMenu = (ImageView)findViewById(R.id.AccesoireMenu);
          
          HairIteam = (LinearLayout)findViewById(R.id.HairIteam);
          ShirtItem = (LinearLayout)findViewById(R.id.ShirtItem);
          TrouserIteam = (LinearLayout)findViewById(R.id.TrouserIteam);
          LinearLayout2 = (LinearLayout)findViewById(R.id.LinearLayout2);
          ShoeIteam = (LinearLayout)findViewById(R.id.ShoeIteam);
          DressItem = (LinearLayout)findViewById(R.id.DressItem);
          AccesoireIteam = (LinearLayout)findViewById(R.id.AccesoireIteam);
          
          Done = (ImageView)findViewById(R.id.Done);
          New = (ImageView)findViewById(R.id.New);
          New1 = (ImageView)findViewById(R.id.new1);
          Save = (ImageView)findViewById(R.id.Save);
          Sound = (ImageView)findViewById(R.id.Sound);
          DressMenu = (ImageView)findViewById(R.id.DressMenu);
          
          FinalPic_Background=(ImageView)findViewById(R.id.FinalPic_Background);
          
          Hair1 = (ImageView)findViewById(R.id.Hair1);
          Hair2 = (ImageView)findViewById(R.id.Hair2);
          Hair3 = (ImageView)findViewById(R.id.Hair3);
          Hair4 = (ImageView)findViewById(R.id.Hair4);
          Hair5 = (ImageView)findViewById(R.id.Hair5);
          Hair6 = (ImageView)findViewById(R.id.Hair6);
          
          Shirt1 = (ImageView)findViewById(R.id.Shirt1);
          Shirt2 = (ImageView)findViewById(R.id.Shirt2);
          Shirt3 = (ImageView)findViewById(R.id.Shirt3);
          Shirt4 = (ImageView)findViewById(R.id.Shirt4);
          Shirt5 = (ImageView)findViewById(R.id.Shirt5);
          Shirt6 = (ImageView)findViewById(R.id.Shirt6);
          
          Dress1 = (ImageView)findViewById(R.id.Dress1);
          Dress2 = (ImageView)findViewById(R.id.Dress2);
          Dress3 = (ImageView)findViewById(R.id.Dress3);
          Dress4 = (ImageView)findViewById(R.id.Dress4);
          Dress5 = (ImageView)findViewById(R.id.Dress5);
          Dress6 = (ImageView)findViewById(R.id.Dress6);
          
          Trouser1 = (ImageView)findViewById(R.id.Trouser1);
          Trouser2 = (ImageView)findViewById(R.id.Trouser2);
          Trouser3 = (ImageView)findViewById(R.id.Trouser3);
          Trouser4 = (ImageView)findViewById(R.id.Trouser4);
          Trouser5 = (ImageView)findViewById(R.id.Trouser5);
          Trouser6 = (ImageView)findViewById(R.id.Trouser6);
          
          Shoe1 = (ImageView)findViewById(R.id.Shoe1);
          Shoe2 = (ImageView)findViewById(R.id.Shoe2);
          Shoe3 = (ImageView)findViewById(R.id.Shoe3);
          Shoe4 = (ImageView)findViewById(R.id.Shoe4);
          Shoe5 = (ImageView)findViewById(R.id.Shoe5);
          Shoe6 = (ImageView)findViewById(R.id.Shoe6);
          
          Accesoire1 = (ImageView)findViewById(R.id.Accesoire1);
          Accesoire2 = (ImageView)findViewById(R.id.Accesoire2);
          Accesoire3 = (ImageView)findViewById(R.id.Accesoire3);
          Accesoire4 = (ImageView)findViewById(R.id.Accesoire4);
          Accesoire5 = (ImageView)findViewById(R.id.Accesoire5);
          Accesoire6 = (ImageView)findViewById(R.id.Accesoire6);
          
          eyeanima = (ImageView)findViewById(R.id.eyeanima);
          show = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.show);
 		 // Both panels start the same Animation instance at once, so they animate in step.
 		 Control.startAnimation(show);
 		 clothesMenu.startAnimation(show);
 		 // Each category button makes its own item strip visible and sets the other five strips to
 		 // GONE, so exactly one strip is visible after any category click. The other five category
 		 // listeners below follow the same pattern, each with a different strip visible.
 		 HairMenu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				HairIteam.setVisibility(LinearLayout.VISIBLE);
				ShirtItem.setVisibility(LinearLayout.GONE);
				TrouserIteam.setVisibility(LinearLayout.GONE);
				ShoeIteam.setVisibility(LinearLayout.GONE);
				DressItem.setVisibility(LinearLayout.GONE);
				AccesoireIteam.setVisibility(LinearLayout.GONE);
				// The click sound plays only while soundon is true, that is, while the Sound
				// button has not turned the music off.
				if(soundon==true)
				{
					soundbtn();
				}
				
			}
		});
 		 
 		 ShirtMenu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ShirtItem.setVisibility(LinearLayout.VISIBLE);
				HairIteam.setVisibility(LinearLayout.GONE);
				TrouserIteam.setVisibility(LinearLayout.GONE);
				ShoeIteam.setVisibility(LinearLayout.GONE);
				DressItem.setVisibility(LinearLayout.GONE);
				AccesoireIteam.setVisibility(LinearLayout.GONE);
				if(soundon==true)
				{
					soundbtn();
				}
			}
		});
 		 
 		DressMenu.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				DressItem.setVisibility(LinearLayout.VISIBLE);
 				ShirtItem.setVisibility(LinearLayout.GONE);
 				HairIteam.setVisibility(LinearLayout.GONE);
 				TrouserIteam.setVisibility(LinearLayout.GONE);
 				ShoeIteam.setVisibility(LinearLayout.GONE);
 				AccesoireIteam.setVisibility(LinearLayout.GONE);
 				if(soundon==true)
 				{
 					soundbtn();
 				}
 			}
 		});
		 
 		 TrouserMenu.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				TrouserIteam.setVisibility(LinearLayout.VISIBLE);
 				ShirtItem.setVisibility(LinearLayout.GONE);
 				HairIteam.setVisibility(LinearLayout.GONE);
 				ShoeIteam.setVisibility(LinearLayout.GONE);
 				DressItem.setVisibility(LinearLayout.GONE);
 				AccesoireIteam.setVisibility(LinearLayout.GONE);
 				if(soundon==true)
 				{
 					soundbtn();
 				}
 			}
 		});
		 
 		 ShoeMenu.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				ShoeIteam.setVisibility(LinearLayout.VISIBLE);
 				TrouserIteam.setVisibility(LinearLayout.GONE);
 				ShirtItem.setVisibility(LinearLayout.GONE);
 				HairIteam.setVisibility(LinearLayout.GONE);
 				DressItem.setVisibility(LinearLayout.GONE);
 				AccesoireIteam.setVisibility(LinearLayout.GONE);
 				if(soundon==true)
 				{
 					soundbtn();
 				}
 			}
 		});
		 
 		 AccesoireMenu.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				ShoeIteam.setVisibility(LinearLayout.GONE);
 				TrouserIteam.setVisibility(LinearLayout.GONE);
 				ShirtItem.setVisibility(LinearLayout.GONE);
 				HairIteam.setVisibility(LinearLayout.GONE);
 				DressItem.setVisibility(LinearLayout.GONE);
 				AccesoireIteam.setVisibility(LinearLayout.VISIBLE);
 				if(soundon==true)
 				{
 					soundbtn();
 				}
 			}
 		});
 		 
 		// Finishes without saving: an interstitial is requested, LinearLayout2 is hidden, the
 		// background switches to bgfinish and New1 appears so a new round can begin.
 		Done.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A new InterstitialAd replaces interstitial2 on each click, and its listener
				// shows the ad once it has loaded, so each press can bring up an ad.
				AdRequest adRequest = new AdRequest.Builder().build();
                interstitial2 = new InterstitialAd(game.this);
                interstitial2.setAdUnitId(getString(R.string.Admob_Interstitial));
               interstitial2.loadAd(adRequest);
               interstitial2.setAdListener(new AdListener() {
               	public void onAdLoaded() {
               		displayInterstitial2();
               	}
               });
				LinearLayout2.setVisibility(LinearLayout.GONE);
				FinalPic_Background.setImageResource(R.drawable.bgfinish);
				New1.setVisibility(ImageButton.VISIBLE);
		
				if(soundon==true)
				{
				soundbtn();
				}
			}
		});
 		 
 		 // Resets the outfit while staying in edit mode. Hair returns to hair1, and the other five
 		 // layers are given resource id 0, which leaves those ImageViews with no drawable.
 		 New.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AdRequest adRequest = new AdRequest.Builder().build();
                interstitial2 = new InterstitialAd(game.this);
                interstitial2.setAdUnitId(getString(R.string.Admob_Interstitial));
               interstitial2.loadAd(adRequest);
               interstitial2.setAdListener(new AdListener() {
               	public void onAdLoaded() {
               		displayInterstitial2();
               	}
               });
				Hair.setImageResource(R.drawable.hair1);
				Dress.setImageResource(0);
				Shirt.setImageResource(0);
				Trouser.setImageResource(0);
				Shoe.setImageResource(0);
				Accesoire.setImageResource(0);
				if(soundon==true)
				{
				soundbtn();
				}
			}
		});
 		 
 		 // Returns from the finished view to editing. It counts the round in indi, resets the
 		 // layers the same way New does, restores gamebackground and LinearLayout2, and hides
 		 // itself until Done or Save shows it again.
 		 New1.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				AdRequest adRequest = new AdRequest.Builder().build();
                interstitial2 = new InterstitialAd(game.this);
                interstitial2.setAdUnitId(getString(R.string.Admob_Interstitial));
               interstitial2.loadAd(adRequest);
               interstitial2.setAdListener(new AdListener() {
               	public void onAdLoaded() {
               		displayInterstitial2();
               	}
               });
 				// With indi starting at 1, the first press makes it 2 and enters the first branch,
 				// and the third press makes it 4 and enters the second. Both branches request one
 				// more interstitial, replacing the one created just above. From 17 onward neither
 				// branch matches, so only the unconditional request runs.
 				indi++;
 				Hair.setImageResource(R.drawable.hair1);
 				Dress.setImageResource(0);
 				Shirt.setImageResource(0);
 				Trouser.setImageResource(0);
 				Shoe.setImageResource(0);
 				Accesoire.setImageResource(0);
 				FinalPic_Background.setImageResource(R.drawable.gamebackground);
 				LinearLayout2.setVisibility(LinearLayout.VISIBLE);
 				New1.setVisibility(ImageButton.GONE);
 			    if(indi==2||indi==6|indi==10||indi==14)
 				{
 			    
 					 AdRequest adRequest1 = new AdRequest.Builder().build();
 	                 interstitial2 = new InterstitialAd(game.this);
 	                 interstitial2.setAdUnitId(getString(R.string.Admob_Interstitial));
 	                interstitial2.loadAd(adRequest1);
 	                interstitial2.setAdListener(new AdListener() {
 	                	public void onAdLoaded() {
 	                		displayInterstitial2();
 	                	}
 	                });
 				}
 				else
 				{
 					if(indi==4||indi==8||indi==12||indi==16)
 	 				{
 	 			    
 					 AdRequest adRequest2 = new AdRequest.Builder().build();
 		                interstitial2 = new InterstitialAd(game.this);
 		               interstitial2.setAdUnitId(getString(R.string.Admob_Interstitial));
 		               interstitial2.loadAd(adRequest2);
 		              interstitial2.setAdListener(new AdListener() {
 		               	public void onAdLoaded() {
 		               		displayInterstitial2();
 		               	}
 		            
 		            	 
 		              });
 	 				}
 				}
 			    if(soundon==true)
 				{
 			    soundbtn();
 				}
 			}
 		});
 		 
 		
 		 
 		// Switches to the finished view, captures FinalPic as an image file and then offers New1.
 		// LinearLayout2 is hidden and the background is changed before the capture, so the drawing
 		// reflects that state.
 		Save.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				
 				AdRequest adRequest = new AdRequest.Builder().build();
                interstitial2 = new InterstitialAd(game.this);
                interstitial2.setAdUnitId(getString(R.string.Admob_Interstitial));
               interstitial2.loadAd(adRequest);
               interstitial2.setAdListener(new AdListener() {
               	public void onAdLoaded() {
               		displayInterstitial2();
               	}
               });
 				
 				
 				
 				FinalPic_Background.setImageResource(R.drawable.bgfinish);
 				LinearLayout2.setVisibility(LinearLayout.GONE);
 				 {

 					Calendar cal = Calendar.getInstance();
 					// The bitmap takes FinalPic's current pixel size. FinalPic must therefore
 					// already be laid out, because createBitmap rejects a width or height of zero,
 					// and this call sits outside the try block.
 					Bitmap bitmap = Bitmap.createBitmap(FinalPic.getWidth(), FinalPic.getHeight(), Bitmap.Config.ARGB_8888);
 					// The thumbnail is requested at the source's own width and height, so the
 					// dimensions do not change; the drawing below goes onto the bitmap this call
 					// returns.
 					bitmap = ThumbnailUtils.extractThumbnail(bitmap, FinalPic.getWidth(), FinalPic.getHeight()); 
 					Canvas canvas = new Canvas(bitmap);
 					// draw renders FinalPic and its child views onto the canvas as they currently
 					// appear, so the saved image shows the layers as they are at the moment of the
 					// click.
 					FinalPic.draw(canvas);		

 					// Files go directly into the root of external storage. mkdirs on a directory
 					// that already exists simply returns false, so repeated saves do not change
 					// anything here.
 					File filepath = Environment.getExternalStorageDirectory();                            
 					File dir = new File(filepath.getAbsolutePath() +"/" );
 					dir.mkdirs();   
 					// The name is the app_name string followed by the current time in
 					// milliseconds, so a time of 123456789 gives that name plus 123456789.png. Two
 					// saves within the same millisecond would produce the same name.
 					String Imagename = getResources().getString(R.string.app_name) + cal.getTimeInMillis()+".png";   
 					File file = new File(dir, Imagename);     
 					// Any exception while opening, compressing or closing the file is only printed
 					// as a stack trace. The success toast is reached only after close returns, so
 					// it appears only when every step succeeded.
 					try
 					{
 						OutputStream output = new FileOutputStream(file);
 						bitmap.compress(CompressFormat.PNG, 100, output);
 						output.flush();
 						output.close();
 						Toast.makeText(game.this, "Image Saved successfully", Toast.LENGTH_LONG).show();  
 					} catch (Exception e) 
 					{
 						e.printStackTrace();
 					} 
 				}
 				// New1 becomes visible whether or not the file write succeeded.
 				New1.setVisibility(ImageButton.VISIBLE);
 				if(soundon==true)
 				{
 				soundbtn();
 				}
 			}
 		});
 		 
 		// The toggle follows the player's actual state rather than soundon. After onStop has
 		// paused the music, the next press starts it again and sets soundon to true, and a press
 		// while it plays pauses it and turns click sounds off.
 		Sound.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				if(mp.isPlaying())
				{
					mp.pause();
					Sound.setImageResource(R.drawable.soundoff);
					soundon=false;
				}
				else
				{
					mp.start();
					Sound.setImageResource(R.drawable.soundon);
					soundon=true;
				}
			}
		});
 	
        // Each hair thumbnail sets only the Hair layer's drawable, so layers combine freely.
        // Whether the sound plays before or after the image change differs between listeners, but
        // the result is the same.
        Hair1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			if(soundon==true)
			{
			soundbtn();
			}
				Hair.setImageResource(R.drawable.hair1);
			}
		});
       
        Hair2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(soundon==true)
				{
				soundbtn();
				}
				Hair.setImageResource(R.drawable.hair2);
			}
		});
       
        Hair3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(soundon==true)
				{
				soundbtn();
				}
				Hair.setImageResource(R.drawable.hair3);
			}
		});
       
        Hair4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(soundon==true)
				{
				soundbtn();
				}
				Hair.setImageResource(R.drawable.hair4);
			}
		});
      
        Hair5.setOnClickListener(new OnClickListener() {
         		
         		@Override
         		public void onClick(View v) {
         			if(soundon==true)
         			{
         			soundbtn();
         			}
         				Hair.setImageResource(R.drawable.hair5);
         		}
         });
        
        Hair6.setOnClickListener(new OnClickListener() {
     		
     		@Override
     		public void onClick(View v) {
     			if(soundon==true)
     			{
     			soundbtn();
     			}
     				Hair.setImageResource(R.drawable.hair6);
     		}
     });
        
        // Shirt thumbnails replace only the Shirt layer; choosing a shirt leaves the Dress and
        // Trouser layers as they were.
        Shirt1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Shirt.setImageResource(R.drawable.shirt1);
				if(soundon==true)
				{
				soundbtn();
				}
			}
		});
        
        Shirt2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Shirt.setImageResource(R.drawable.shirt2);
				if(soundon==true)
				{
				soundbtn();
				}
			}
		});
        
        Shirt3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Shirt.setImageResource(R.drawable.shirt3);
				if(soundon==true)
				{
				soundbtn();
				}
			}
		});
        
        Shirt4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Shirt.setImageResource(R.drawable.shirt4);
				if(soundon==true)
				{
				soundbtn();
				}
			}
		});
        
        Shirt5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Shirt.setImageResource(R.drawable.shirt5);
				if(soundon==true)
				{
				soundbtn();
				}
			}
		});
        
        Shirt6.setOnClickListener(new OnClickListener() 
        		
        {
			
			@Override
			public void onClick(View v) {
				Shirt.setImageResource(R.drawable.shirt6);
				if(soundon==true)
				{
				soundbtn();
				}
			}
		});
        
        // Dress is a separate layer from Shirt and Trouser, so picking a dress does not clear
        // them, and all three can be shown at once.
        Dress1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Dress.setImageResource(R.drawable.dress1);
				if(soundon==true)
				{
				soundbtn();
				}
			}
		});
                                          
        Dress2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Dress.setImageResource(R.drawable.dress2);
				if(soundon==true)
				{
				soundbtn();
				}
			}
		});
        
        Dress3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Dress.setImageResource(R.drawable.dress3);
				if(soundon==true)
				{
				soundbtn();
				}
			}
		});
        
        Dress4.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				Dress.setImageResource(R.drawable.dress4);
 				if(soundon==true)
 				{
 				soundbtn();
 				}
 			}
 		});
        
        Dress5.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				Dress.setImageResource(R.drawable.dress5);
 				if(soundon==true)
 				{
 				soundbtn();
 				}
 			}
 		});
        
        Dress6.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				Dress.setImageResource(R.drawable.dress6);
 				if(soundon==true)
 				{
 				soundbtn();
 				}
 			}
 		});
        
        // Trouser thumbnails change only the Trouser layer; New and New1 are the only listeners
        // that clear it.
        Trouser1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Trouser.setImageResource(R.drawable.trouser1);
				if(soundon==true)
				{
				soundbtn();
				}
			}
		});
        
        Trouser2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Trouser.setImageResource(R.drawable.trouser2);
				if(soundon==true)
				{
				soundbtn();
				}
			}
		});
        
        Trouser3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Trouser.setImageResource(R.drawable.trouser3);
				if(soundon==true)
				{
				soundbtn();
				}
			}
		});
        
        Trouser4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Trouser.setImageResource(R.drawable.trouser4);
				if(soundon==true)
				{
				soundbtn();
				}
			}
		});
        
        Trouser5.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				Trouser.setImageResource(R.drawable.trouser5);
 				if(soundon==true)
 				{
 				soundbtn();
 				}
 			}
 		});
        
        Trouser6.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				Trouser.setImageResource(R.drawable.trouser6);
 				if(soundon==true)
 				{
 				soundbtn();
 				}
 			}
 		});
        
         // Shoe thumbnails set the Shoe layer in the same way as the other categories.
         Shoe1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Shoe.setImageResource(R.drawable.shoe1);
				if(soundon==true)
				{
				soundbtn();
				}
			}
		});
       
         Shoe2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(soundon==true)
				{
				soundbtn();
				}
				Shoe.setImageResource(R.drawable.shoe2);
			}
		});
       
         Shoe3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(soundon==true)
				{
				soundbtn();
				}
				Shoe.setImageResource(R.drawable.shoe3);
			}
		});
       
         Shoe4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(soundon==true)
				{
				soundbtn();
				}
				Shoe.setImageResource(R.drawable.shoe4);
			}
		});
       
         Shoe5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(soundon==true)
				{
				soundbtn();
				}
				Shoe.setImageResource(R.drawable.shoe5);
			}
		});
        
         Shoe6.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				if(soundon==true)
 				{
 				soundbtn();
 				}
 				Shoe.setImageResource(R.drawable.shoe6);
 			}
 		});
        
        
        // Accesoire thumbnails set the Accesoire layer. Like the other non-hair layers, it starts
        // empty again after New or New1, while hair is reset to hair1.
        Accesoire1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Accesoire.setImageResource(R.drawable.accesoire1);
				if(soundon==true)
				{
				soundbtn();
				}
			}
		});
              
        Accesoire2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Accesoire.setImageResource(R.drawable.accesoire2);
				if(soundon==true)
				{
				soundbtn();
				}
			}
		});
        
        Accesoire3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Accesoire.setImageResource(R.drawable.accesoire3);
				if(soundon==true)
				{
				soundbtn();
				}
			}
		});
        
        Accesoire4.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				Accesoire.setImageResource(R.drawable.accesoire4);
 				if(soundon==true)
 				{
 				soundbtn();
 				}
 			}
 		});
        
        Accesoire5.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				Accesoire.setImageResource(R.drawable.accesoire5);
 				if(soundon==true)
 				{
 				soundbtn();
 				}
 			}
 		});
        
        Accesoire6.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				Accesoire.setImageResource(R.drawable.accesoire6);
 				if(soundon==true)
 				{
 				soundbtn();
 				}
 			}
 		});
    }
    /**
     * Starts at 1, so the first run of the blink runnable, one second after onCreate, hides the
     * eye. Field initialisers run when the activity is constructed, before onCreate posts the
     * runnable, so declaring it below onCreate makes no difference.
     */
    int blinkState=1;
    /**
     * Called from the first interstitial's listener after loading; the isLoaded check means show
     * is only called on an ad that is ready.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
    /**
     * Reads interstitial2 when it is called, which may be a newer object than the one whose load
     * fired the callback if another button replaced it in the meantime; isLoaded decides whether
     * anything is shown.
     */
    public void displayInterstitial2() {
        if (interstitial2.isLoaded()) {
            interstitial2.show();
        }
    }
    /**
     * Each call creates, starts and later releases its own short player, so rapid clicks can
     * overlap their sounds instead of restarting one clip.
     */
    public void soundbtn()
	{
		// A new MediaPlayer is created for every click, and the field only keeps the most recent
		// one. Each player is released when its sound has finished.
		soundbtn = MediaPlayer.create(game.this, R.raw.btnsound);
		soundbtn.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer player)
			{
				player.release();
			}
		});
		soundbtn.start();
	}
    /**
     * When the screen leaves view, the music is paused and the icon shows sound off, but soundon
     * keeps its value, so click sounds still play on return. This class does not restart the music
     * when the screen comes back, so it stays paused until the Sound button is pressed.
     */
    @Override
	protected void onStop() 
    {
	    super.onStop();
		mp.pause();
		Sound.setImageResource(R.drawable.soundoff);
			
	}
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// The blink stops and the music player is released with the screen.
		handler.removeCallbacksAndMessages(null);
		mp.release();
	}
	/**
	 * Back pauses the music at once, opens the home activity and finishes this one, so onDestroy
	 * then stops the blink and releases the background player.
	 */
	@Override
	public void onBackPressed()
	{
		if(mp.isPlaying())
		{
			mp.pause();
		}
				Intent intent = new Intent(game.this,home.class);
				startActivity(intent);
				finish();
		}
    }
