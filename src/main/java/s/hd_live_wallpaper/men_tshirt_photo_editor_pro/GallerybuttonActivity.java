/*
 * Shows a photo, decoded from a path passed in the launching intent, together with a frame image.
 * The user can choose among twenty frames, drag the photo, and then save, share or set the framed
 * result as wallpaper. onCreate decodes every frame into frame_bitmaps, decodes the photo and
 * wires all listeners. The frame buttons and the next and previous buttons share frameposition, so
 * stepping continues from whichever frame was picked last. Dragging goes through myTouchListener,
 * which moves a view by changing the margins of the shared layoutParams. Save, share and wallpaper
 * each hide the controls, render the relative layout into a bitmap and then show the controls
 * again.
 */
package s.hd_live_wallpaper.men_tshirt_photo_editor_pro;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class GallerybuttonActivity extends Activity {
	/**
	 * The toolbar buttons that onCreate looks up each get a touch listener that tints them while
	 * pressed, plus a click listener. frameButton1 to frameButton20 get only a click listener,
	 * which picks the frame at list index 0 to 19.
	 */
	ImageButton wallpaper, send, save, back, otheroptions, frame_menu,frameButton1,frameButton2
	,frameButton3, frameButton4, frameButton5, frameButton6,frameButton7,frameButton8
	,frameButton9, frameButton10, frameButton11, frameButton12, frameButton13, frameButton14,
	frameButton15, frameButton16, frameButton17, frameButton18, frameButton19, frameButton20, nextButton,
	preButton , rate_us , brightness, scale, text, help;
	/**
	 * photo_frame shows the chosen frame and pic shows the decoded photo. copyImage shows a
	 * snapshot of pic and takes pic's place after the first touch on pic.
	 */
	ImageView photo_frame, pic,iv, copyImage,item,textImage , text_imageView;
	LinearLayout frame_scroll , linearLayout1;
	RelativeLayout bottomRelative, topRelative, relative;
	/**
	 * A single params object is handed to both pic and copyImage. Margin changes made by
	 * myTouchListener therefore land in the params that both views hold.
	 */
	RelativeLayout.LayoutParams layoutParams;
	/**
	 * scaled is the decoded photo and bitmap is pic's drawing cache, taken on the first touch.
	 * frameCopy is a bitmap made from the frame on screen, and screenBitmap is the last capture
	 * made for sharing.
	 */
	Bitmap bitmap, bitmap2, result, testB, transfered, scaled, frameCopy, screenBitmap;
	/**
	 * Name of the private settings file; the only key used here is show_dialog1.
	 */
	public final String PREFERENCE_NAME = "MyPreference";   
	// For Settings
	SharedPreferences pref;
	
	Context context;
	
	/**
	 * frameposition is the index into frame_bitmaps, kept in 0 to 19 by the next and previous
	 * handlers. count is the number of touches pic has received. width and height are the display
	 * size read in onCreate.
	 */
	int frameposition, width, height, count, img;
	/**
	 * Difference between the finger's raw screen position and the view's margins, recorded at
	 * ACTION_DOWN by myTouchListener.
	 */
	int heightMargin, widthMargin;
	Drawable drawable1, drawable2;
	Typeface mFont;
	LinearLayout leftLinear;
	/**
	 * Holds frame_1 to frame_20 in that order, so index i is frame number i + 1, matching the
	 * frameposition each frame button sets.
	 */
	private ArrayList<Bitmap> frame_bitmaps = new ArrayList<Bitmap>();
	/**
	 * Draws the view into a new ARGB_8888 bitmap of its measured size and returns it, or null when
	 * v is null or creating or drawing fails. A view not yet measured has width 0, and
	 * createBitmap rejects that with an exception, which lands in the catch. At four bytes per
	 * pixel a 1080 by 1920 view needs about 8.3 MB.
	 */
	public static Bitmap captureScreen(View v) {
	    Bitmap screenshot = null;
	    try { 

	        if(v!=null) {
	            screenshot = Bitmap.createBitmap(v.getMeasuredWidth(),v.getMeasuredHeight(),Bitmap.Config.ARGB_8888);
	            Canvas canvas = new Canvas(screenshot);
	            v.draw(canvas);
	        }
	    }
	    catch(Exception e) {
	        // The exception is only logged; callers find out about the failure through the null
	        // return.
	        Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage());
	    }
	    return screenshot;
	}
	AlertDialog.Builder alertDialog;
	/**
	 * setColorFilter with a plain colour tints in SRC_ATOP mode. This fully transparent grey
	 * leaves the image as it was, which clears the pressed tint. FILTERED_GREY, at alpha 200,
	 * darkens the button.
	 */
	private static final int TRANSPARENT_GREY = Color.argb(0, 185, 185, 185);
    private static final int FILTERED_GREY = Color.argb(200, 54, 54, 54);
        /**
         * Writes the bitmap as a JPEG at quality 90 into a folder under the external storage root.
         * It returns false when opening or writing the stream throws, for example when the folder
         * could not be made. Otherwise it asks the media scanner to index the file and returns
         * true without waiting for the scan.
         */
        private boolean saveImageToExternalStorage(Bitmap finalBitmap) {

                String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Men Tshirt Photo Editor Pro/";
                File myDir = new File(root);
                myDir.mkdirs();
                Random generator = new Random();
                // The file number is drawn from 0 to 9999, giving names such as Image-42.jpg. While
                // that name is taken the next number is tried, so no earlier image is replaced.
                int n = generator.nextInt(10000);
                String fname = "Image-"+ n +".jpg";
                File file = new File (myDir, fname);
                while (file.exists ()) file = new File (myDir, "Image-"+ (++n) +".jpg");
                // The try-with-resources block closes the stream on both the normal and the
                // exception path.
                try (FileOutputStream out = new FileOutputStream(file)) {
                       // Compress the bitmap 
                       finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                       out.flush();
                } 
                catch (Exception e) {
                       e.printStackTrace();
                       return false;
                }

               
                // The scan is requested only once the image is written. The callback only logs the
                // path and the URI the scanner gives back.
                MediaScannerConnection.scanFile(this, new String[] { file.toString() }, null,
     new MediaScannerConnection.OnScanCompletedListener() {
  public void onScanCompleted(String path, Uri uri) {
   Log.i("ExternalStorage", "Scanned " + path + ":");
   Log.i("ExternalStorage", "-> uri=" + uri);
  }
     });
			
                return true;
        
      }
@Override
public void onBackPressed() {
	super.onBackPressed();

}
	/**
	 * requestWindowFeature has to run before setContentView, or Android throws. Every findViewById
	 * below needs the layout set first.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.frame_main);
		
		
		
		// Private mode, so only this app reads these settings.
		pref = getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE);
		
		// The key defaults to true, so the intro dialog appears on every launch until the box has
		// been ticked once.
		boolean first1 = pref.getBoolean("show_dialog1",true);
		if(first1)
		{
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		LinearLayout ll = new LinearLayout(getApplicationContext());
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setBackgroundColor(getResources().getColor(R.color.black));
		// The view is built with the activity and a null second argument. It then gets the bundled
		// asset path through loadUrl.
		GifWebView view = new GifWebView(this, null);
		String path = "file:///android_asset/gif.gif";
		view.loadUrl(path);
		

		ll.addView(view);
		 
		// create checkbox row below the animation
        LinearLayout ll2 = new LinearLayout(getApplicationContext());
        LinearLayout.LayoutParams llLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        ll2.setLayoutParams(llLayoutParam);
        ll2.setOrientation(LinearLayout.HORIZONTAL);
        ll2.setBackgroundColor(getResources().getColor(R.color.black));
        
        
     // setup checkbox (the same layout params object is shared by the row, the checkbox and the text)
        CheckBox checkBox = new CheckBox(getApplicationContext());
        // Weights are read from the params object at layout time. After the weight of 8 set below,
        // the row, the checkbox and the text all carry 8, not the 2 set here.
        llLayoutParam.weight = 2.0f;
        checkBox.setLayoutParams(llLayoutParam);
       
        checkBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
         
         @Override
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          // Only ticking writes anything: it stores false at once with a synchronous commit.
          // Unticking stores nothing, so the dialog stays off even if the box is cleared before
          // closing.
          if(isChecked){
           SharedPreferences.Editor editor = pref.edit();
           editor.putBoolean("show_dialog1", false);
           editor.commit();
          }
         }
        });
        
        // setup text for the checkbox
        TextView textView = new TextView(getApplicationContext()); 
        llLayoutParam.weight = 8.0f;
        textView.setLayoutParams(llLayoutParam);
        textView.setText("Don't show this again");
        textView.setTextColor(Color.RED);
       
        //add checkbox & text to horizontal linearLayout
        ll2.addView(checkBox);
        ll2.addView(textView);
        
        //add horizontal linearLayout to vertical linearLayout
        ll.addView(ll2);
       
        ll.setGravity(Gravity.CENTER);
        // Setup dialog properties
        
         dialogBuilder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
          
          @Override
          public void onClick(DialogInterface dialog, int which) {
           
          }
         });
        
			
        dialogBuilder.setView(ll);
		// show does not block, so onCreate goes on wiring the screen behind the dialog.
		dialogBuilder.create().show();
		
			
			
		}
		// frame_scroll and leftLinear are looked up with the same id, so they refer to one view.
		// Hiding it for a capture also changes what frame_menu toggles.
		frame_scroll = (LinearLayout) findViewById(R.id.linearLayout1);
		// Width and Height 
        Display display = getWindowManager().getDefaultDisplay();
        // These fields are not read later; the wallpaper handler reads its own size into locals of
        // the same names.
        width = display.getWidth();
        height = display.getHeight();
		
        // ImageView
        photo_frame = (ImageView) findViewById(R.id.imageView1);
		pic = (ImageView)findViewById(R.id.imageView2);
		copyImage = (ImageView) findViewById(R.id.copyImage);
	
		// Buttons
		frame_menu = (ImageButton) findViewById(R.id.button1);
		save = (ImageButton) findViewById(R.id.save_button);
		send = (ImageButton) findViewById(R.id.send_button);
		wallpaper = (ImageButton) findViewById(R.id.wall_button);
		back = (ImageButton) findViewById(R.id.back);
		relative = (RelativeLayout) findViewById(R.id.relative);
		
		// for relative layouts
		topRelative = (RelativeLayout) findViewById(R.id.topRelative);
		bottomRelative = (RelativeLayout) findViewById(R.id.bottomRelative);
		

		help = (ImageButton) findViewById(R.id.help);

		// Frame Buttons

		frameButton1 = (ImageButton) findViewById(R.id.button6);
		frameButton2 = (ImageButton) findViewById(R.id.button7);
		frameButton3 = (ImageButton) findViewById(R.id.button8);
		frameButton4 = (ImageButton) findViewById(R.id.button9);
		frameButton5 = (ImageButton) findViewById(R.id.button10);
		frameButton6 = (ImageButton) findViewById(R.id.button11);
		frameButton7 = (ImageButton) findViewById(R.id.button12);
		frameButton8 = (ImageButton) findViewById(R.id.button13);
		frameButton9 = (ImageButton) findViewById(R.id.button14);
		frameButton10 = (ImageButton) findViewById(R.id.button15);
		frameButton11 = (ImageButton) findViewById(R.id.button16);
		frameButton12 = (ImageButton) findViewById(R.id.button17);
		frameButton13 = (ImageButton) findViewById(R.id.button18);
		frameButton14 = (ImageButton) findViewById(R.id.button19);
		frameButton15 = (ImageButton) findViewById(R.id.button20);
		frameButton16 = (ImageButton) findViewById(R.id.button21);
		frameButton17 = (ImageButton) findViewById(R.id.button22);
		frameButton18 = (ImageButton) findViewById(R.id.button23);
		frameButton19 = (ImageButton) findViewById(R.id.button24);
		frameButton20 = (ImageButton) findViewById(R.id.button25);

		nextButton = (ImageButton) findViewById(R.id.next);

		preButton = (ImageButton) findViewById(R.id.pre);
		
		

		// Relative & Linear Layout
		
		 relative = (RelativeLayout) findViewById(R.id.relative);
		 leftLinear = (LinearLayout) findViewById(R.id.linearLayout1);

	        // Decode, Scale and Display the selected Image
		
		    BitmapFactory.Options options = new BitmapFactory.Options();
			    
			    // Frame Drawables
			    
			    options.inSampleSize = 2;
			    
			    Bitmap frameBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.frame_1, options);
			    Bitmap frameBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.frame_2, options);
			    Bitmap frameBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.frame_3, options);
			    Bitmap frameBitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.frame_4, options);
			    Bitmap frameBitmap5 = BitmapFactory.decodeResource(getResources(), R.drawable.frame_5, options);
			    Bitmap frameBitmap6 = BitmapFactory.decodeResource(getResources(), R.drawable.frame_6, options);
			    Bitmap frameBitmap7 = BitmapFactory.decodeResource(getResources(), R.drawable.frame_7, options);
			    Bitmap frameBitmap8 = BitmapFactory.decodeResource(getResources(), R.drawable.frame_8, options);
			    Bitmap frameBitmap9 = BitmapFactory.decodeResource(getResources(), R.drawable.frame_9, options);
			    Bitmap frameBitmap10 = BitmapFactory.decodeResource(getResources(), R.drawable.frame_10, options);
			    Bitmap frameBitmap11 = BitmapFactory.decodeResource(getResources(), R.drawable.frame_11, options);
			    Bitmap frameBitmap12 = BitmapFactory.decodeResource(getResources(), R.drawable.frame_12, options);
			    Bitmap frameBitmap13 = BitmapFactory.decodeResource(getResources(), R.drawable.frame_13, options);
			    Bitmap frameBitmap14 = BitmapFactory.decodeResource(getResources(), R.drawable.frame_14, options);
			    Bitmap frameBitmap15 = BitmapFactory.decodeResource(getResources(), R.drawable.frame_15, options);
			    Bitmap frameBitmap16 = BitmapFactory.decodeResource(getResources(), R.drawable.frame_16, options);
			    Bitmap frameBitmap17 = BitmapFactory.decodeResource(getResources(), R.drawable.frame_17, options);
			    Bitmap frameBitmap18 = BitmapFactory.decodeResource(getResources(), R.drawable.frame_18, options);
			    Bitmap frameBitmap19 = BitmapFactory.decodeResource(getResources(), R.drawable.frame_19, options);
			    Bitmap frameBitmap20 = BitmapFactory.decodeResource(getResources(), R.drawable.frame_20, options);
			    
			   
			
			    
			    // add frames to arraylist
			    
			 
			    frame_bitmaps.add(frameBitmap1);
			    frame_bitmaps.add(frameBitmap2);
				frame_bitmaps.add(frameBitmap3);
				frame_bitmaps.add(frameBitmap4);
				frame_bitmaps.add(frameBitmap5);
				frame_bitmaps.add(frameBitmap6);
				frame_bitmaps.add(frameBitmap7);
				frame_bitmaps.add(frameBitmap8);
				frame_bitmaps.add(frameBitmap9);
				frame_bitmaps.add(frameBitmap10);
				frame_bitmaps.add(frameBitmap11);
				frame_bitmaps.add(frameBitmap12);
				frame_bitmaps.add(frameBitmap13);
				frame_bitmaps.add(frameBitmap14);
				frame_bitmaps.add(frameBitmap15);
				frame_bitmaps.add(frameBitmap16);
				frame_bitmaps.add(frameBitmap17);
				frame_bitmaps.add(frameBitmap18);
				frame_bitmaps.add(frameBitmap19);
				frame_bitmaps.add(frameBitmap20);
				
			    
			    // Starts with all margins at zero; myTouchListener changes them in place.
			    layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		    
			    Bundle extras = getIntent().getExtras();
		    	// isfrom 1 decodes the path under the key "path" at sample size 2. Any other value
		    	// decodes "imagePath" at sample size 6, which gives a smaller bitmap. If decoding
		    	// fails, decodeFile returns null and pic shows nothing.
		    	if(extras.getInt("isfrom")==1)
		    	{
		    		
		    		scaled = BitmapFactory.decodeFile(extras.getString("path"), options);

		    			    	}
		    	
		    	else
		    	{
		    		
		    		  BitmapFactory.Options options1 = new BitmapFactory.Options();
				        options1.inSampleSize = 6;
				        scaled = BitmapFactory.decodeFile(getIntent().getStringExtra("imagePath"), options1);
				         
		    	}
		    	
		    	  {
		    		  
		    	
		             pic.setImageBitmap(scaled);
		             
		             pic.setAdjustViewBounds(true);
		             
		             // A view holds one touch listener, so the anonymous listener set on pic
		             // further down replaces this one.
		             pic.setOnTouchListener(new myTouchListener());
		             pic.setLayoutParams(layoutParams);
		             
		    	  }
		            
					
					help.setOnTouchListener(new OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							// The button is darkened while pressed and cleared on release.
							// Returning false lets the click listener still run.
							if(event.getAction() == MotionEvent.ACTION_DOWN)
							{
						help.setColorFilter(FILTERED_GREY);
							}
							else if(event.getAction() == MotionEvent.ACTION_UP)
							{
								help.setColorFilter(TRANSPARENT_GREY);
							}
							return false;
						}
					});
					
					// Each tap builds a new dialog and loads the asset into a fresh view after the
					// dialog is shown.
					help.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View arg0) {
							
							AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(GallerybuttonActivity.this);
					         GifWebView view = new GifWebView(GallerybuttonActivity.this, null);
					         view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
					         dialogBuilder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
					          
					          @Override
					          public void onClick(DialogInterface dialog, int which) {
					           
					          }
					         });
					         
					         dialogBuilder.setView(view);
					         dialogBuilder.create().show();
					         
					         String path = "file:///android_asset/gif.gif";
					         view.loadUrl(path);
							
							
						}
					});
					
					
				frame_menu.setOnTouchListener(new OnTouchListener() {

					@Override
					public boolean onTouch(View arg0, MotionEvent event) {
						
            			if(event.getAction() == MotionEvent.ACTION_DOWN)
            			{
            				frame_menu.setColorFilter(FILTERED_GREY);
            			}
            			else if(event.getAction() == MotionEvent.ACTION_UP)
            			{
            				frame_menu.setColorFilter(TRANSPARENT_GREY);
            			}
						
						return false;
					}
				});
					
				frame_menu.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
									
						// INVISIBLE keeps the strip's space in the layout, unlike GONE, so nearby
						// views don't shift when it toggles.
						if(leftLinear.getVisibility() == View.VISIBLE)
						{
						leftLinear.setVisibility(View.INVISIBLE);

						}
						else
						{
							leftLinear.setVisibility(View.VISIBLE);
						}
					}
				});
					
				
				
				// Frames 
				frameButton1.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						
						 // Each frame button shows its frame, keeps a copy in frameCopy and records
						 // its list index, so next and previous continue from that frame.
						 photo_frame.setImageBitmap(frameBitmap1);
						 frameCopy = Bitmap.createBitmap(frameBitmap1);
						 frameposition = 0;
					}
				});

				frameButton2.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					
					 photo_frame.setImageBitmap(frameBitmap2);
					 frameCopy = Bitmap.createBitmap(frameBitmap2);
					 frameposition = 1;
					 
				}
			});

				
frameButton3.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					
					 photo_frame.setImageBitmap(frameBitmap3);
					 frameCopy = Bitmap.createBitmap(frameBitmap3);
					 frameposition = 2;
					 
				}
			});

frameButton4.setOnClickListener(new OnClickListener() {

    @Override
    public void onClick(View v) {
        
         photo_frame.setImageBitmap(frameBitmap4);
         frameCopy = Bitmap.createBitmap(frameBitmap4);
         frameposition = 3;
         
    }
});


frameButton5.setOnClickListener(new OnClickListener() {

    @Override
    public void onClick(View v) {
        
         photo_frame.setImageBitmap(frameBitmap5);
         frameCopy = Bitmap.createBitmap(frameBitmap5);
         frameposition = 4;
         
    }
});

frameButton6.setOnClickListener(new OnClickListener() {

    @Override
    public void onClick(View v) {
        
         photo_frame.setImageBitmap(frameBitmap6);
         frameCopy = Bitmap.createBitmap(frameBitmap6);
         frameposition = 5;
         
    }
});
frameButton7.setOnClickListener(new OnClickListener() {

    @Override
    public void onClick(View v) {
        
         photo_frame.setImageBitmap(frameBitmap7);
         frameCopy = Bitmap.createBitmap(frameBitmap7);
         frameposition = 6;
         
    }
});
frameButton8.setOnClickListener(new OnClickListener() {

    @Override
    public void onClick(View v) {
        
         photo_frame.setImageBitmap(frameBitmap8);
         frameCopy = Bitmap.createBitmap(frameBitmap8);
         frameposition = 7;
         
    }
});
frameButton9.setOnClickListener(new OnClickListener() {

    @Override
    public void onClick(View v) {
        
         photo_frame.setImageBitmap(frameBitmap9);
         frameCopy = Bitmap.createBitmap(frameBitmap9);
         frameposition = 8;
         
    }
});
frameButton10.setOnClickListener(new OnClickListener() {

    @Override
    public void onClick(View v) {
        
         photo_frame.setImageBitmap(frameBitmap10);
         frameCopy = Bitmap.createBitmap(frameBitmap10);
         frameposition = 9;
         
    }
});
frameButton11.setOnClickListener(new OnClickListener() {

    @Override
    public void onClick(View v) {
        
         photo_frame.setImageBitmap(frameBitmap11);
         frameCopy = Bitmap.createBitmap(frameBitmap11);
         frameposition = 10;
         
    }
});
frameButton12.setOnClickListener(new OnClickListener() {

    @Override
    public void onClick(View v) {
        
         photo_frame.setImageBitmap(frameBitmap12);
         frameCopy = Bitmap.createBitmap(frameBitmap12);
         frameposition = 11;
         
    }
});
frameButton13.setOnClickListener(new OnClickListener() {

    @Override
    public void onClick(View v) {
        
         photo_frame.setImageBitmap(frameBitmap13);
         frameCopy = Bitmap.createBitmap(frameBitmap13);
         frameposition = 12;
         
    }
});
frameButton14.setOnClickListener(new OnClickListener() {

    @Override
    public void onClick(View v) {
        
         photo_frame.setImageBitmap(frameBitmap14);
         frameCopy = Bitmap.createBitmap(frameBitmap14);
         frameposition = 13;
         
    }
});
frameButton15.setOnClickListener(new OnClickListener() {

    @Override
    public void onClick(View v) {
        
         photo_frame.setImageBitmap(frameBitmap15);
         frameCopy = Bitmap.createBitmap(frameBitmap15);
         frameposition = 14;
         
    }
});
frameButton16.setOnClickListener(new OnClickListener() {

    @Override
    public void onClick(View v) {
        
         photo_frame.setImageBitmap(frameBitmap16);
         frameCopy = Bitmap.createBitmap(frameBitmap16);
         frameposition = 15;
         
    }
});
frameButton17.setOnClickListener(new OnClickListener() {

    @Override
    public void onClick(View v) {
        
         photo_frame.setImageBitmap(frameBitmap17);
         frameCopy = Bitmap.createBitmap(frameBitmap17);
         frameposition = 16;
         
    }
});
frameButton18.setOnClickListener(new OnClickListener() {

    @Override
    public void onClick(View v) {
        
         photo_frame.setImageBitmap(frameBitmap18);
         frameCopy = Bitmap.createBitmap(frameBitmap18);
         frameposition = 17;
         
    }
});
frameButton19.setOnClickListener(new OnClickListener() {

    @Override
    public void onClick(View v) {
        
         photo_frame.setImageBitmap(frameBitmap19);
         frameCopy = Bitmap.createBitmap(frameBitmap19);
         frameposition = 18;
         
    }
});
frameButton20.setOnClickListener(new OnClickListener() {

    @Override
    public void onClick(View v) {
        
         photo_frame.setImageBitmap(frameBitmap20);
         frameCopy = Bitmap.createBitmap(frameBitmap20);
         frameposition = 19;
         
    }
});
				
save.setOnTouchListener(new OnTouchListener() {
					
					@Override
					public boolean onTouch(View arg0, MotionEvent event) {
						
						if(event.getAction() == MotionEvent.ACTION_DOWN)
            			{
            				save.setColorFilter(FILTERED_GREY);
            			}
            			else if(event.getAction() == MotionEvent.ACTION_UP)
            			{
            				save.setColorFilter(TRANSPARENT_GREY);
            			}
						return false;
					}
				});
				// Save the Image
				save.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// A ViewGroup draws only visible children, so controls hidden here are left
					// out of the cache if they sit inside relative.
					frame_menu.setVisibility(View.GONE);
					send.setVisibility(View.GONE);
					wallpaper.setVisibility(View.GONE);
					preButton.setVisibility(View.GONE);
					nextButton.setVisibility(View.GONE);
					save.setVisibility(View.GONE);
					back.setVisibility(View.GONE);
					help.setVisibility(View.GONE);
					frame_scroll.setVisibility(View.GONE);
					 relative.setDrawingCacheEnabled(true); 
					  relative.buildDrawingCache();
					  // The cache bitmap belongs to the view, and destroyDrawingCache below
					  // recycles it. The save call must therefore finish before that line.
					  Bitmap bitmap = relative.getDrawingCache();
					  boolean saved = saveImageToExternalStorage(bitmap);
					  relative.destroyDrawingCache();
					  Toast.makeText(getApplicationContext(), saved ? "Image Saved into My Creations" : "Image could not be saved", Toast.LENGTH_SHORT).show();	
					  // The controls come back whether the save worked or not.
					  back.setVisibility(View.VISIBLE);
					  frame_menu.setVisibility(View.VISIBLE);
					  help.setVisibility(View.VISIBLE);
					  send.setVisibility(View.VISIBLE);
					  wallpaper.setVisibility(View.VISIBLE);
					  preButton.setVisibility(View.VISIBLE);
					  nextButton.setVisibility(View.VISIBLE);
					  save.setVisibility(View.VISIBLE);
					  preButton.setVisibility(View.VISIBLE);
				}
			});
				wallpaper.setOnTouchListener(new OnTouchListener() {
					
					@Override
					public boolean onTouch(View arg0, MotionEvent event) {
						if(event.getAction() == MotionEvent.ACTION_DOWN)
            			{
            				wallpaper.setColorFilter(FILTERED_GREY);
            			}
            			else if(event.getAction() == MotionEvent.ACTION_UP)
            			{
            				wallpaper.setColorFilter(TRANSPARENT_GREY);
            			}
						return false;
					}
				});
			
				
				// Set The Image as the wallpaper
				
				  wallpaper.setOnClickListener(new OnClickListener() {
	                     
	                    @Override
	                    public void onClick(View v) {
	                            frame_menu.setVisibility(View.GONE);
	                            wallpaper.setVisibility(View.GONE);
	                            send.setVisibility(View.GONE);
	                            nextButton.setVisibility(View.GONE);
	                            preButton.setVisibility(View.GONE);
	                            frame_scroll.setVisibility(View.GONE);
	                            save.setVisibility(View.GONE);
	                            back.setVisibility(View.GONE);
	                            help.setVisibility(View.GONE);
	                            // The capture is taken at the layout's own size, then stretched to
	                            // the screen size without keeping its aspect. For example, 1080 by
	                            // 1500 becomes 1080 by 1920.
	                            relative.setDrawingCacheEnabled(true); 
	                            relative.buildDrawingCache();
	                            Bitmap bitmap = relative.getDrawingCache();
	                            DisplayMetrics displaymetrics = new DisplayMetrics();
	                            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
	                            int height = displaymetrics.heightPixels;
	                            int width = displaymetrics.widthPixels; 
	                             
	                            
	                            WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
	                            // This only tells the wallpaper service the preferred size; the
	                            // bitmap set below is still the scaled one.
	                            myWallpaperManager.suggestDesiredDimensions(width, height);

	                                Bitmap newbitmap =Bitmap.createScaledBitmap(bitmap, width, height, true);

	                                try {
                                    // setBitmap signals failure with IOException, which the catch
                                    // turns into a message for the user.
                                    myWallpaperManager.setBitmap(newbitmap);
	                                Toast.makeText(getApplicationContext(), "Image set as wallpaper", Toast.LENGTH_SHORT).show();
                            } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getApplicationContext(), "Wallpaper could not be set", Toast.LENGTH_SHORT).show();
                            }
	                               
	                                // The controls are restored on both paths, after the attempt
	                                // has finished.
	                                frame_menu.setVisibility(View.VISIBLE);
	                                send.setVisibility(View.VISIBLE);
	                                save.setVisibility(View.VISIBLE);
	                                wallpaper.setVisibility(View.VISIBLE);
	                                nextButton.setVisibility(View.VISIBLE);
	                                preButton.setVisibility(View.VISIBLE);
	                                back.setVisibility(View.VISIBLE);
	                                help.setVisibility(View.VISIBLE);
	                           
	                                
	                    }
	            });
				  
				  send.setOnTouchListener(new OnTouchListener() {
						
						@Override
						public boolean onTouch(View arg0, MotionEvent event) {
							if(event.getAction() == MotionEvent.ACTION_DOWN)
	            			{
	            				send.setColorFilter(FILTERED_GREY);
	            			}
	            			else if(event.getAction() == MotionEvent.ACTION_UP)
	            			{
	            				send.setColorFilter(TRANSPARENT_GREY);
	            			}
							return false;
						}
					});
				// Share to other applications present inside the device
				send.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						
						// The ad is shown only in two cases: timeCompleted false with adCount 0,
						// or timeCompleted true with adCount above 0. In either case it must also
						// have finished loading. The share goes ahead either way.
						if((MainPageActivity.timeCompleted==false && MainPageActivity.adCount==0)||(MainPageActivity.timeCompleted==true && MainPageActivity.adCount>0)){
							  if(MainPageActivity.interstitial.isLoaded()){
								  MainPageActivity.interstitial.show();
							  }
						}
						
				        frame_menu.setVisibility(View.GONE);
				        back.setVisibility(View.GONE);
				        wallpaper.setVisibility(View.GONE);
				        send.setVisibility(View.GONE);
				        nextButton.setVisibility(View.GONE);
                        preButton.setVisibility(View.GONE);
                        save.setVisibility(View.GONE);
                        help.setVisibility(View.GONE);
                    frame_scroll.setVisibility(View.GONE);
                    
                            // post runs the capture later on the main thread, after this click
                            // handler has returned. captureScreen uses the measured size of
                            // relative.
                            relative.post(new Runnable() {
                                    @Override
                                    public void run() {
                                            screenBitmap = captureScreen(relative);
                                            if(screenBitmap != null)
                                            {
                                                    try {

                                                            // If insertImage gives back null, Uri.parse throws.
                                                            // The catch below tells the user, no chooser is
                                                            // shown and the controls are still restored.
                                                            Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), screenBitmap,"Men Tshirt Photo Editor Pro", null));
                                                            // If capture returned null, the share is skipped
                                                            // quietly and only the controls are restored.
                                                            Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                                                            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                            sendIntent.setType("image/png");
                                                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "You will definitely have Good Images");
                                                            sendIntent.putExtra(Intent.EXTRA_STREAM,uri);
                                                            startActivity(Intent.createChooser(sendIntent, "Send Image via"));
                                                    } catch (Exception e) {
                                                            e.printStackTrace();
                                                            Toast.makeText(getApplicationContext(), "Image could not be shared", Toast.LENGTH_SHORT).show();
                                                    }
                                            }
                                            // Runs after both success and failure, so the controls
                                            // never stay hidden after a share.
                                            frame_menu.setVisibility(View.VISIBLE);
                            send.setVisibility(View.VISIBLE);
                            back.setVisibility(View.VISIBLE);
                            save.setVisibility(View.VISIBLE);
                            wallpaper.setVisibility(View.VISIBLE);
                            nextButton.setVisibility(View.VISIBLE);
                            preButton.setVisibility(View.VISIBLE);
                            help.setVisibility(View.VISIBLE);
                                    }
                            });              
                                               
					}
				});
				
				
				
				back.setOnTouchListener(new OnTouchListener() {
					
					@Override
					public boolean onTouch(View arg0, MotionEvent event) {
						if(event.getAction() == MotionEvent.ACTION_DOWN)
            			{
            				back.setColorFilter(FILTERED_GREY);
            			}
            			else if(event.getAction() == MotionEvent.ACTION_UP)
            			{
            				back.setColorFilter(TRANSPARENT_GREY);
            			}
						return false;
					}
				});
				
				
				back.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Opens a new MainPageActivity without finishing this one, so this screen
						// stays on the back stack.
						Intent i = new Intent(getApplicationContext(),MainPageActivity.class);
						startActivity(i);
						
					}
				});
				
				nextButton.setOnTouchListener(new OnTouchListener() {
					
					@Override
					public boolean onTouch(View arg0, MotionEvent event) {
						if(event.getAction() == MotionEvent.ACTION_DOWN)
            			{
            				nextButton.setColorFilter(FILTERED_GREY);
            			}
            			else if(event.getAction() == MotionEvent.ACTION_UP)
            			{
            				nextButton.setColorFilter(TRANSPARENT_GREY);
            			}
						return false;
					}
				});
				
				
				

				nextButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						// Wraps around at the ends: from 19 the index goes to 20 and is reset to
						// 0. Since frameposition starts at 0, a first tap with no frame chosen
						// shows frame_2.
						frameposition++;

						if (frameposition == 20) {

							frameposition = 0;

						}
						
						photo_frame.setImageBitmap(frame_bitmaps
								.get(frameposition));
						
						// frameCopy always holds a copy of the frame now on screen, and the frame
						// view ends up showing that copy.
						frameCopy = Bitmap.createBitmap(frame_bitmaps
								.get(frameposition));
						
						 photo_frame.setImageBitmap(frameCopy);
					}
				});
				
				preButton.setOnTouchListener(new OnTouchListener() {
					
					@Override
					public boolean onTouch(View arg0, MotionEvent event) {
						if(event.getAction() == MotionEvent.ACTION_DOWN)
            			{
            				preButton.setColorFilter(FILTERED_GREY);
            			}
            			else if(event.getAction() == MotionEvent.ACTION_UP)
            			{
            				preButton.setColorFilter(TRANSPARENT_GREY);
            			}
						return false;
					}
				});
				

				preButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						// From 0 the index drops to -1 and is reset to 19, so previous goes from
						// the first frame to the last.
						frameposition--;

						if (frameposition == -1) {

							frameposition = 19;

						}
						photo_frame.setImageBitmap(frame_bitmaps
								.get(frameposition));
						
						frameCopy = Bitmap.createBitmap(frame_bitmaps
								.get(frameposition));
						
						 photo_frame.setImageBitmap(frameCopy);
					}
				});

				// The first touch, with count at 0, snapshots pic's drawing cache into copyImage,
				// hides pic and shows copyImage. copyImage gets the shared params and the dragging
				// listener. Later touches only raise count. Returning true consumes every event,
				// so pic itself never moves.
				pic.setOnTouchListener(new OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {

						if (count == 0) {
							pic.setDrawingCacheEnabled(true);
							pic.buildDrawingCache();
							bitmap = pic.getDrawingCache();
							pic.setVisibility(View.INVISIBLE);
							copyImage.setVisibility(View.VISIBLE);
							copyImage.setImageBitmap(bitmap);
							// Sharing layoutParams makes copyImage start exactly where pic was.
							copyImage.setLayoutParams(layoutParams);
							copyImage.setOnTouchListener(new myTouchListener());

						}
						count++;
						return true;
					}
				});

	}
    
	/**
	 * Moves the view it is set on with the finger, through the margins of layoutParams.
	 * widthMargin and heightMargin hold where the finger went down, less the margins then, so a
	 * later drag goes on from where the last one ended.
	 */
	class myTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Raw coordinates are relative to the screen, not the view. Moving the view therefore
			// doesn't shift the reference point during a drag.
			int x = (int) event.getRawX();
			int y = (int) event.getRawY();
			// Only DOWN and MOVE are handled. UP, CANCEL and extra pointers leave the margins as
			// they are.
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// For example, a finger down at x 300 with leftMargin 0 stores widthMargin 300.
				// Moving to x 350 then sets leftMargin to 50 and rightMargin to -50.
				widthMargin = x - layoutParams.leftMargin;
				heightMargin = y - layoutParams.topMargin;
				break;
			case MotionEvent.ACTION_MOVE:
				layoutParams.leftMargin = x - widthMargin;
				layoutParams.topMargin = y - heightMargin;
				// The opposite margins keep the photo its full size while it moves.
				layoutParams.rightMargin = -layoutParams.leftMargin;
				layoutParams.bottomMargin = -layoutParams.topMargin;
				v.setLayoutParams(layoutParams);
				break;
			}
			// Returning true on ACTION_DOWN is what keeps the MOVE events coming to this listener.
			return true;
		}
	}
}
