/*
 * Runs one round of a letter-arrangement puzzle: the question's answer, stored as
 * underscore-separated letters, is padded with random capitals to sixteen and shuffled onto
 * sixteen buttons, and the player taps buttons to fill the visible answer slots. Each tap moves a
 * letter into the lowest free slot and calls getAnswerUser, which joins the slots with underscores
 * once all are filled and compares the result with the answer. Tapping a filled slot hands its
 * letter back to the button it came from. Paid hints are kept as a growing underscore-joined
 * prefix, in shared preferences or in the CurrentWorkTable store depending on Config.STARE_GAME,
 * and loadSuggest puts them back on the board. Shared state lives in Config (question, current
 * work, game mode, screen size and the background MediaPlayer), and onCreate must fill the two
 * view lists before it sizes them, wires listeners or calls getData.
 */
package alsanix.dovui.vn;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import alsanix.dovui.vn.common.Config;
import alsanix.dovui.vn.common.ISConnectInternet;
import alsanix.dovui.vn.database.CurrentWorkTable;
import alsanix.dovui.vn.model.ButtonAnswer;
import alsanix.dovui.vn.model.CurrentWork;
import alsanix.dovui.vn.model.TextViewAnswer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own click listener for the header buttons and as the animation listener for the
 * answer-slot animation, so onAnimationStart and onAnimationEnd lock and unlock the back button
 * around every check.
 */
@SuppressLint("NewApi")
public class PlayGameActivity extends Activity implements View.OnClickListener,Animation.AnimationListener {
	
	
	/**
	 * Opened in onCreate before getData, which reads hint strings and level counters through it;
	 * swapping that order would leave this null when getData reads it.
	 */
	SharedPreferences preferences;
	
	/**
	 * The sixteen letter buttons in layout order; the entry at index i has Position i+1 and shows
	 * arrAnswerRandom[i].
	 */
	private ArrayList<ButtonAnswer> arButtonAnswers=new ArrayList<ButtonAnswer>();
	/**
	 * The sixteen answer slots in layout order with Position i+1; only the first lengthAnswer are
	 * made visible, and taps fill them from index 0 upward.
	 */
	private ArrayList<TextViewAnswer> arTextViewAnswers=new ArrayList<TextViewAnswer>();
	
	
	/**
	 * Answer letters in order, then random filler letters up to sixteen; suggetAnswer reads the
	 * next hint letter from here by index, so the answer part must stay at the front.
	 */
	private String[] arrAnswerSystem;
	/**
	 * Correct answer as letters joined by underscores, for example A_B_C; compared
	 * case-insensitively with both the player's entry and the hint string.
	 */
	private String answer="";
	/**
	 * Hint letters revealed so far, a prefix of the answer in the same underscore format; an empty
	 * string means no hints.
	 */
	private String suggest="";
	/**
	 * Shuffled letters shown on the buttons; its length of sixteen fixes how many letters
	 * createAnswerRadom produces.
	 */
	private String[] arrAnswerRandom=new String[16];
    /**
     * Number of answer letters, derived from the joined string's length; getAnswerUser compares
     * the fill count with it.
     */
    private int lengthAnswer;
    
    private TextView tvLevel;
    /**
     * Static, so it points at the label of the most recently created instance of this screen.
     */
    public static TextView tvRuby=null;
    private TextView tvQuestion;
    private TextView tvSuggestFull;
    private TextView tvType;
    /**
     * Player's entry, rebuilt from the slots in the same underscore format as answer.
     */
    private String answerUser;
    
    
    /**
     * Count of filled answer slots, hint slots included; loadSuggest sets it to the hint count, a
     * button tap raises it and clearing a slot lowers it.
     */
    private int numberChartUser;
    ImageButton imgeBack;
    /**
     * True once every slot is filled; button taps are ignored until a slot is cleared or a hint
     * resets the board.
     */
    private boolean isComplete=false;
    
    AdView ad;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_playgame);
		
		// Sizes are fixed fractions of the screen so the layout scales; for example, on a
		// 480-pixel-high screen height_45 comes out as 0.09375 × 480 = 45, and on a 320-pixel-wide
		// screen width_80 comes out as 0.25 × 320 = 80.
		int height_180=(int)Math.round(Config.screenHeight*0.375);
		int height_45=(int)Math.round(Config.screenHeight*0.09375);
		int height_35=(int)Math.round(Config.screenHeight*0.07291666666666667);
		int height_20=(int)Math.round(Config.screenHeight*0.041666666666666666666666666666667);
		int height_5=(int)Math.round(Config.screenHeight*0.010416666666666666666666666666667);
		int height_10=(int)Math.round(Config.screenHeight*0.016666666666666666666666666666667);
		
		
		int width_80=(int)Math.round(Config.screenWidth*0.25);
		int width_36=(int)Math.round(Config.screenWidth*0.140625);
		
		int width_25=(int)Math.round(Config.screenWidth*0.078125);
		int width_20=(int)Math.round(Config.screenWidth*0.0625);
		int width_15=(int)Math.round(Config.screenWidth*0.046875);
		int width_14=(int)Math.round(Config.screenWidth*0.04375);
		int width_10=(int)Math.round(Config.screenWidth*0.03125);
		int width_6=(int)Math.round(Config.screenWidth*0.01875);
		
	
		
		RelativeLayout relaTop=(RelativeLayout)findViewById(R.id.relativeTop);
		RelativeLayout relaCenter=(RelativeLayout)findViewById(R.id.relaCenter);
		RelativeLayout relaLevel=(RelativeLayout)findViewById(R.id.relaLevel);
		RelativeLayout relaRuby=(RelativeLayout)findViewById(R.id.relaRuby);
		
		LinearLayout layout=(LinearLayout)findViewById(R.id.linearMain);
		RelativeLayout relatiImageAnswer=(RelativeLayout)findViewById(R.id.relaImageAnswer);
		
		LinearLayout linear_Textview_Answer1=(LinearLayout)findViewById(R.id.linear_Textview_Answer1);
		LinearLayout linear_Textview_Answer2=(LinearLayout)findViewById(R.id.linear_Textview_Answer2);
		LinearLayout linear_Button_Answer1=(LinearLayout)findViewById(R.id.linear_Button_Answer1);
		LinearLayout linear_Button_Answer2=(LinearLayout)findViewById(R.id.linear_Button_Answer2);
		
		
		imgeBack=(ImageButton)findViewById(R.id.imgBack);
		ImageButton imgeShareFace=(ImageButton)findViewById(R.id.imgeShareFaceBook);
		ImageButton imgeSuggest=(ImageButton)findViewById(R.id.imgSuggest);
		ImageButton imgeRuby=(ImageButton)findViewById(R.id.imgRuby);
		
		tvLevel=(TextView)findViewById(R.id.tvLevel);
		tvRuby=(TextView)findViewById(R.id.tvRuby);
		tvQuestion=(TextView)findViewById(R.id.tv_question);
		tvSuggestFull=(TextView)findViewById(R.id.tv_Answer_Full);
		tvType=(TextView)findViewById(R.id.tvType);
		
		
		ScrollView view=(ScrollView)findViewById(R.id.sc_Text_question);
		view.setPadding(width_20, width_20, width_20, width_10);
		// Both lists must be filled before they are sized here and before the click wiring and
		// getData index into them.
		intButtonAnswer();
		intTextviewAnswer();
		setSizeTextViewButtonAnswer();
		
		
		
		// Layout params are changed in place; this runs in onCreate before the first layout pass,
		// so the new sizes are picked up when the views are first laid out.
		android.view.ViewGroup.LayoutParams lpLevel =relaLevel.getLayoutParams();
		lpLevel.height=height_45;
		lpLevel.width=width_80;
		
		
		
		
		android.view.ViewGroup.LayoutParams lpRuby =relaRuby.getLayoutParams();
		lpRuby.height=height_35;
		lpRuby.width=width_80;
		
	
		
		
		
	
		android.view.ViewGroup.LayoutParams lpRelaAnswerImage =relatiImageAnswer.getLayoutParams();
		lpRelaAnswerImage.height=height_180;
	
		
		
		
		android.view.ViewGroup.LayoutParams lpBack =imgeBack.getLayoutParams();
		lpBack.height=height_35;
		lpBack.width=height_35;
		
		android.view.ViewGroup.LayoutParams lpShare =imgeShareFace.getLayoutParams();
		lpShare.height=height_35;
		lpShare.width=height_35;
		
		android.view.ViewGroup.LayoutParams lpSuggest =imgeSuggest.getLayoutParams();
		lpSuggest.height=height_35;
		lpSuggest.width=height_35;
		
		android.view.ViewGroup.LayoutParams lpRubyIm =imgeRuby.getLayoutParams();
		lpRubyIm.height=height_20;
		lpRubyIm.width=width_25;
		
		
		// Text sizes are set in raw pixels so they follow the same screen-relative values as the
		// view sizes rather than the user's font scale.
		tvLevel.setTextSize(TypedValue.COMPLEX_UNIT_PX, width_25);
		tvRuby.setTextSize(TypedValue.COMPLEX_UNIT_PX,width_14);
		tvQuestion.setTextSize(TypedValue.COMPLEX_UNIT_PX, width_14);
		tvSuggestFull.setTextSize(TypedValue.COMPLEX_UNIT_PX, width_14);
		tvType.setTextSize(TypedValue.COMPLEX_UNIT_PX, width_14);
		
		
		
		relaTop.setPadding(height_5, height_5, height_5, height_5);
     	
     	// These helpers cast the params to the parent's layout type, so each view must sit in the
     	// kind of layout its helper expects.
     	setMarginRelative(relaCenter, height_5, 0, height_5, 0);
     	setMarginLinear(relatiImageAnswer, height_10, 0, height_10, 0);
		
     	setMarginLinear(linear_Textview_Answer1, 0, height_10, 0, 0);
     	setMarginLinear(linear_Textview_Answer2, 0, height_10, 0, 0);
     	setMarginLinear(linear_Button_Answer1, 0, height_10, 0, 0);
     	setMarginLinear(linear_Button_Answer2, 0, height_10, 0, height_10);
		
     	
     	setMarginRelative(tvRuby,0 , 0, width_14, 0);
     	setMarginRelative(tvSuggestFull, width_20, 0, width_20, width_15);
     	setMarginRelative(tvType, width_20, width_15, width_20, 0);
     	
     	tvRuby.setPadding(width_6, 0, 0, 0);
     	// The ruby area and its icon both lead to the ruby screen; see onClick.
     	imgeBack.setOnClickListener(this);
     	imgeShareFace.setOnClickListener(this);
     	imgeSuggest.setOnClickListener(this);
     	imgeRuby.setOnClickListener(this);
     	relaRuby.setOnClickListener(this);
     	buttonOnClickEvent();
     	textViewOnClickEvent();
     	
     	// load ad
     	ad= (AdView) findViewById(R.id.adView);
		// The request marks the emulator as a test device, so the emulator receives test ads.
		AdRequest adRequest= new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		ad.loadAd(adRequest);
		
     	// Reset before getData, because loadSuggest inside it overwrites the count when stored
     	// hints exist.
     	numberChartUser=0;
     	isComplete=false;
     	preferences=getSharedPreferences(Config.KEYPREFER, MODE_PRIVATE);
     	
     	getData();
     	
     	if(Config.isPlay)
    	{
    		try {
    			// reset returns the shared player to its idle state so a new data source can be
    			// set, whatever it held before.
    			Config.player.reset();
    			AssetFileDescriptor descriptor = getAssets()
    					.openFd("bg_play.mp3");
    			Config.player.setDataSource(descriptor.getFileDescriptor(),
    					descriptor.getStartOffset(), descriptor.getLength());
    			descriptor.close();
    			Config.player.prepare();
    			Config.player.setLooping(true);// loop os fales mac dinh
    			Config.player.start();
    		} catch (IOException e) {
    			e.printStackTrace();
    		}
    	   
    	}
     	
     	
	}
    
    
	@Override
	public void onClick(View v) {
    	
		// Back leaves to OptionPlayActivity and finishes this screen, so coming back starts a new
		// round; the two ruby targets open RubyActivity and keep this screen on the stack, so
		// onResume refreshes the count on return.
		switch (v.getId()) {
		case  R.id.imgBack:
			
			Intent intent = new Intent(this,
					OptionPlayActivity.class);
			startActivity(intent);
			finish();
			break;
			
		case R.id.relaRuby:
			
			Intent intentRuby = new Intent(this,
					RubyActivity.class);
			startActivity(intentRuby);
			
			break;
			
		case R.id.imgSuggest:
			showDialogQuestionUser();
			break;
			
		case R.id.imgeShareFaceBook:
			// Sharing needs a connection; without one only an alert is shown.
			if (!ISConnectInternet.isConnectedInternet(this)) {
				ISConnectInternet.showAlertInternet(this);
			} else {
				// The screenshot is saved as screen.png in the package-named folder on external
				// storage, and the Uri below is built from the same path, so saveBitmap and this
				// path must stay identical.
				Bitmap bitmap = takeScreenshot();
				saveBitmap(bitmap);
				Intent share = new Intent();
				share.setAction(Intent.ACTION_SEND);
				share.putExtra(Intent.EXTRA_STREAM, Uri
						.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + getPackageName()
								+ "/screen.png")));
				share.setType("image/*");
				startActivity(Intent
						.createChooser(share, "Hỏi bạn bè.."));
			}
			break;
			
		case R.id.imgRuby:
			Intent ruby=new Intent(this, RubyActivity.class);
			startActivity(ruby);
			break;

		default:
			break;
		}
		
	}
	
   /**
    * Offers two paid hints. The ruby balance is read once when the dialog is built; each branch
    * writes balance minus cost back to the store and reloads the shown value from it, and a
    * balance below the cost opens showDialogInfor instead.
    */
   void showDialogQuestionUser()
   {
	   final AlertDialog al = new AlertDialog.Builder(this).create();
	   final CurrentWorkTable currentWorkTable=new CurrentWorkTable(this);
	   final int ruby=currentWorkTable.getCurrentWork().Ruby;
	   
	  
	   al.setTitle("Thông báo");
	   al.setMessage("Mở câu hỏi bạn sẽ bị trừ đi 100 ruby"+"\n"+"Mở ô chữ bạn sẽ bị trừ đi 10 ruby");
	   al.setButton("Mở câu Hỏi", new DialogInterface.OnClickListener() {
		
		@Override
		public void onClick(DialogInterface arg0, int arg1) {
			
			// Revealing the whole answer only prints Config.question.Answer under the board; slots
			// and counters are untouched, so the player still has to enter it.
			al.dismiss();
			if(ruby>=100)
			{
				
				currentWorkTable.updateRuby(ruby-100);
				tvRuby.setText(currentWorkTable.getCurrentWork().Ruby+"");
				tvSuggestFull.setText("Đáp án: "+ Config.question.Answer);
			}
			else
			{
				showDialogInfor();
			}
			
		}
	});
	   
	   al.setButton2("Mở ô chữ", new DialogInterface.OnClickListener() {
		
		@Override
		public void onClick(DialogInterface arg0, int arg1) {
			if(ruby>=10)
			{
			    currentWorkTable.updateRuby(ruby-10);
			    // suggetAnswer resets the board, so letters the player placed by hand are cleared
			    // and only the hint letters are put back, plus one new one.
			    suggetAnswer();
				al.dismiss();
				tvRuby.setText(currentWorkTable.getCurrentWork().Ruby+"");
			}
			else
			
				showDialogInfor();
		}
	});
	   
	   al.show();
		
	   
   }
   
   /**
    * Shown when rubies are short: the first button only closes the dialog, the second opens
    * RubyActivity and leaves the dialog and this screen in place.
    */
   void showDialogInfor()
   {
	   AlertDialog al = new AlertDialog.Builder(this).create();
		al.setTitle("Thông báo");
		al.setMessage("Số ruby của không đủ để mở ô chữ" + "\n"+"Chia sẻ ứng dụng hoặc xem quảng cáo để nhận ruby mỗi ngày ");
		al.setButton("Hủy", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				al.dismiss();

			}
		});
		al.setButton2("Đồng ý", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent=new Intent(PlayGameActivity.this, RubyActivity.class);
				startActivity(intent);
				
				
				
			}
		});

		al.show();
   }
	
	
	
    
   

	
	/**
	 * Prepares the board from Config.question: builds and shuffles the letters, shows the ruby
	 * count, restores hints for the current mode, then fills the question, type and level labels.
	 * Letter count example: A_B_C has length 5, so lengthAnswer = 5 − 5/2 = 5 − 2 = 3; in general
	 * n single letters joined by underscores give 2n−1 characters, and 2n−1 − (n−1) = n.
	 */
	void getData()
    {
    	if(Config.question!=null)
    	{
    	   answer=Config.question.AnswerSystem;
    	}
    	
    	createAnswerRadom();
    	tvRuby.setText(String.valueOf(Config.currentWork.Ruby));
    	if(!answer.equals(""))
    	{
    		lengthAnswer=answer.length()-answer.length()/2;
    		// Each mode keeps its hints in its own place: preferences for two modes, the
    		// current-work record for the level-2 mode. A level-2 hint that is null, empty or the
    		// text null counts as no hint.
    		switch (Config.STARE_GAME) {
			case Config.CAUHOI_DANGIAN_LEVEL1:
				suggest=preferences.getString(Config.KEYS_SUGGET_DG_LV1, "");
				break;
			case Config.CAUHOI_DANGIAN_LEVEL2:
				CurrentWork c=Config.currentWork;
				if(c!=null)
				{
					if(c.CharSuggest==null || c.CharSuggest.equalsIgnoreCase("null") || c.CharSuggest.equals(""))
					{
					}
					else
					{
						Log.v("11111111", c.CharSuggest);
					    suggest=c.CharSuggest;
					}
					
				}
			
			break;
			case Config.CAUHOI_TROLL:
				suggest=preferences.getString(Config.KEYS_SUGGET_TROLL, "");
				break;

			default:
				break;
			}
    		
    		// Stored hints go back on the board; setDefaultValues runs first so loadSuggest starts
    		// from fully free slots and buttons.
    		if(!suggest.equals(""))
    		{
    			setDefaultValues();
    			loadSuggest();
    		}
    		
    		
    		
    	}
    	
    	tvQuestion.setText(Config.question.NameQuestion);
    	// Only some modes show the question type; the level comes from a preference counter,
    	// defaulting to 1 when absent, or from the current-work record.
    	switch (Config.STARE_GAME) {
		case Config.CAUHOI_DANGIAN_LEVEL1:
			tvType.setText(Config.question.Type);
			tvLevel.setText(preferences.getInt(Config.KEYS_NUMBER_QUESTION_DG_LV1, 1)+"");
			break;
		case Config.CAUHOI_DANGIAN_LEVEL2:
			tvLevel.setText(Config.currentWork.CurrentAnswer+"");
			break;
			
		case Config.CAUHOI_TROLL:
			tvLevel.setText(preferences.getInt(Config.KEYS_NUMBER_QUESTION_TROLL, 1)+"");
			tvType.setText(Config.question.Type);
		default:
			break;
		}
    	
    	
    	
    	
    }
	
  /**
   * Turns the answer into sixteen button letters. For A_B_C the split gives three letters, the
   * array is padded to sixteen with random capitals, and each of the sixteen letters then goes to
   * its own random button index, so the buttons hold a shuffled mix containing every answer
   * letter. The answer must have at most sixteen letters.
   */
  @SuppressLint("NewApi")
void createAnswerRadom()
  {
	  arrAnswerSystem=answer.split("_");
	  int lenghth=arrAnswerSystem.length;
	  
	  // The letter list gets exactly one entry per button. Entries from lenghth onward start as
	  // null and are filled with random letters below.
	  arrAnswerSystem= Arrays.copyOf(arrAnswerSystem, arrAnswerRandom.length);
	  Random random=new Random();
	  for(int i=lenghth; i<arrAnswerSystem.length; i++)
		{
		   // nextInt(26) gives 0 to 25, so codes run from 65 to 90, the capitals A to Z; letter
		   // matching elsewhere ignores case.
		   int ascii=random.nextInt(26)+65;
		   Log.v("ascii", ascii+"");
		   arrAnswerSystem[i]=String.valueOf((char)ascii);
		}
	 
    	 ArrayList<Integer> numbers=new ArrayList<Integer>();
		 int count=0;
		 Random rd = new Random();
		
		 // Rejection sampling: an index already used is drawn again, and the loop ends only when
		 // all sixteen target indices are taken, so each letter gets its own button.
		 while(count!=arrAnswerRandom.length)
		 {
			 int n=rd.nextInt(arrAnswerSystem.length);
			 if(!numbers.contains(n))
			 {
				 numbers.add(n);
			     arrAnswerRandom[n]=arrAnswerSystem[count];
			     count++;
			 }
		 }
		 // Buttons get their letters and only the first lenghth slots are shown; the rest stay
		 // hidden from intTextviewAnswer.
		 setTextButton();
		 setVisibleTextView(lenghth);
   
    	   
	   
  }

    void setVisibleTextView(int length)
    {
    	for(int i=0; i<length; i++)
		 {
    		arTextViewAnswers.get(i).tvAnswer.setVisibility(View.VISIBLE);
		 }
    	
    }
    
    
    void setTextButton()
    {
    	for(int i=0; i<arButtonAnswers.size(); i++)
    	{
    		arButtonAnswers.get(i).btnAnswer.setText(arrAnswerRandom[i]);
    	}
    	
    }
    
    
    
    /**
     * Called after each letter the player places. Once the fill count reaches lengthAnswer it
     * joins the visible slots in order, for example slots A, B, C give A_B_C, and compares that
     * with the answer ignoring case. isComplete is set before the comparison, so on either outcome
     * further button taps are ignored until a slot is cleared.
     */
    void getAnswerUser()
    {
    	
    	numberChartUser++;
    	
    	if(numberChartUser==lengthAnswer)
		 {
			
			 answerUser=arTextViewAnswers.get(0).tvAnswer.getText().toString();
			 for(int i=1;i<lengthAnswer; i++)
			 {
				
				 answerUser=answerUser+"_"+arTextViewAnswers.get(i).tvAnswer.getText().toString();
			 }
			 
			 isComplete=true;
			
			  if(answer.equalsIgnoreCase(answerUser))
				{
				  if(Config.isPlay)
				  {
					  final MediaPlayer audio_win = MediaPlayer.create(this, R.raw.win);
					  // A new MediaPlayer is created for each clip, and it releases itself when
					  // the clip finishes.
					  audio_win.setOnCompletionListener(MediaPlayer::release);
					  audio_win.start();
				  }
					 
					    animTextView();
					    // The Timer waits 800 ms, leaving time for the slot animation, before
					    // opening CompleteActivity; it cancels itself after firing once.
					    final Timer timer=new Timer();
						timer.schedule(new TimerTask() {
					        @Override
					        public void run() {
					        	Intent i=new Intent(PlayGameActivity.this,CompleteActivity.class);
								startActivity(i);
								finish();
					            timer.cancel();
					        }
					    }, 800L);
					 
				}
			  else
			  {
				  Toast.makeText(this, "Bạn trả lời sai rồi", Toast.LENGTH_LONG).show();
				  if(Config.isPlay)
				  {
					  final MediaPlayer audio_over = MediaPlayer.create(this,  R.raw.over);
					  audio_over.setOnCompletionListener(MediaPlayer::release);
					  audio_over.start();
				  }
				
				  // Wrong answer: slots after the hint prefix turn red for the animation, and
				  // onAnimationEnd turns the same range white again, while hint slots keep their
				  // colour. With hint A_B, slots from index 2 on are recoloured.
				  String[] data=new String[0];
					if(!suggest.equals(""))
					{
						data=suggest.split("_");
					}
					
					for(int i=data.length;i<arTextViewAnswers.size(); i++)
					{

						arTextViewAnswers.get(i).tvAnswer.setTextColor(Color.RED);
					}
					
					
				    animTextView();
					
				
			  }
			
		 }
    	else
    	{
    		isComplete=false;
    	}
    	
    }
    
    /**
     * One Animation object is shared by every slot and its listener is this activity, so its start
     * and end callbacks drive the back-button lock and the colour reset.
     */
    void  animTextView()
    {
    	 Animation animationfadein=AnimationUtils.loadAnimation(this,R.anim.anim);
    	 animationfadein.setAnimationListener(this);
		for(int i=0; i<arTextViewAnswers.size(); i++)
		{
			
			arTextViewAnswers.get(i).tvAnswer.startAnimation(animationfadein);
		}
    	
  }
	
    
    /**
     * Frees every slot and button and clears slot text, but leaves text colours and
     * numberChartUser alone; both callers follow it with loadSuggest, which sets the count.
     */
    void setDefaultValues()
    {
    	  for(int i=0; i<arTextViewAnswers.size(); i++)
    	  {
    		  arTextViewAnswers.get(i).tvAnswer.setText("");
    		  // loadSuggest disables hint slots, and this undoes that before the hints are
    		  // replayed.
    		  arTextViewAnswers.get(i).tvAnswer.setEnabled(true);
    		  arTextViewAnswers.get(i).savePosition=-1;
    		  arTextViewAnswers.get(i).isChoose=false;
    	  }
    	  
    	  for(int i=0; i<arButtonAnswers.size(); i++)
    	  {

    		  arButtonAnswers.get(i).isChoose=false;
    		  arButtonAnswers.get(i).savePosition=-1;
    		  arButtonAnswers.get(i).btnAnswer.setVisibility(View.VISIBLE);
    		  arButtonAnswers.get(i).btnAnswer.setEnabled(true);
    	  }
    	
    }
    
    /**
     * Replays the hint string onto a freshly reset board and returns the number of hint letters.
     * Hint letter i goes into slot i, taking the first still-unused button whose letter matches
     * ignoring case, so repeated letters such as A_A use two different buttons. Hint slots turn
     * cyan and are disabled, so a tap cannot hand them back.
     */
    int loadSuggest()
    {

    
    	String[] data=suggest.split("_");
    	Log.v("data222233", suggest+" "+data.length);	
    	  // The guard matters because splitting an empty string yields one empty element, so
    	  // data.length alone would report one hint.
    	  if(!suggest.equals(""))
      	  {Log.v("data222233", suggest+" "+data.length);
      		  
      		  for(int i=0; i<data.length; i++)
      		  {
      			  
      				   for(int j=0; j<arButtonAnswers.size(); j++)
            		   {
            			    ButtonAnswer buttonAnswer=arButtonAnswers.get(j);
            			  
            			    
      					  if(data[i].equalsIgnoreCase(buttonAnswer.btnAnswer.getText().toString())
      							  && buttonAnswer.isChoose==false)
      					   {
      						   
      					        TextViewAnswer textViewAnswer=arTextViewAnswers.get(i);
      					        if(textViewAnswer.isChoose==false)
      					        {
      					        	textViewAnswer.isChoose=true;
      					        	// Slot and button share the button's Position, the link
      					        	// textViewOnClickEvent uses to return the letter.
      					        	textViewAnswer.savePosition=buttonAnswer.Position;
      					        	textViewAnswer.tvAnswer.setText(buttonAnswer.btnAnswer.getText().toString());
      					        	textViewAnswer.tvAnswer.setTextColor(Color.CYAN);
      					        	textViewAnswer.tvAnswer.setEnabled(false);
      					        	
      					        	buttonAnswer.btnAnswer.setVisibility(View.INVISIBLE);
      					        	
      					        	buttonAnswer.isChoose=true;
      					        	buttonAnswer.savePosition=buttonAnswer.Position;
      					        	// Stops after one button so each hint letter is placed once.
      					        	break;
      					        }
      					        
      					   
      					   }
            		   }
      		  }
      		   
      		 // The fill count becomes the hint count, replacing any earlier value, since
      		 // setDefaultValues cleared everything else.
      		 numberChartUser=data.length;
      		 return data.length;
      		  
      		  
      	  }
    	  
    	  return 0;
  
    	
    }
    /**
     * Adds one paid hint letter. The board is reset and the existing hints replayed; if there are
     * fewer hints than answer letters, the next answer letter is appended. For example, answer
     * A_B_C with hint A_B gives star 2, arrAnswerSystem[2] is C and the hint becomes A_B_C. The
     * new hint is replayed and saved for the current mode, and if it now equals the whole answer
     * the round ends as a win at once, without the timed delay used in getAnswerUser.
     */
    @SuppressLint("ResourceAsColor")
	void suggetAnswer()
    {
        isComplete=false;
    	setDefaultValues();
    	int star=loadSuggest();
    	// The bound is the same letter count as lengthAnswer, so no hint letter is added past the
    	// end of the answer.
    	if(star<answer.length()-answer.length()/2)
    	{
    		    String str=arrAnswerSystem[star];
    		    // With no earlier hint there is nothing to join to; star is 0 only when suggest
    		    // was empty.
    		    if(star==0)
    		    {
    		    	suggest=str;
    		    }
    		    
    		    else
    		    {
    		        suggest=suggest+"_"+str;
    		    }
    		    loadSuggest();
    		    // Each mode saves to the same place getData reads from for that mode, so the hint
    		    // survives leaving and reopening the round.
    		    switch (Config.STARE_GAME) 
    		     {
    				case Config.CAUHOI_DANGIAN_LEVEL1:
    					SharedPreferences.Editor editor =preferences.edit();
    					 editor.putString(Config.KEYS_SUGGET_DG_LV1, suggest);
    					editor.commit();//save;
    					break;
    					
    				case Config.CAUHOI_DANGIAN_LEVEL2:
    					
    					CurrentWorkTable currentWorkTable=new CurrentWorkTable(this);
    					currentWorkTable.updateSuggest(suggest);
    					break;
    					
    				case Config.CAUHOI_TROLL:
    					SharedPreferences.Editor editor1 =preferences.edit();
   					    editor1.putString(Config.KEYS_SUGGET_TROLL, suggest);
   					    editor1.commit();//save;
    					break;

    				default:
    					break;
    				}
    		    
    		    

    	}
    	if(answer.equalsIgnoreCase(suggest))
    	{
    		if(Config.isPlay)
			  {
				  final MediaPlayer audio_win = MediaPlayer.create(this, R.raw.win);
				  audio_win.setOnCompletionListener(MediaPlayer::release);
				  audio_win.start();
			  }
			
			 animTextView();
		 Intent i=new Intent(this,CompleteActivity.class);
			startActivity(i);
			finish();
    	}
    }
    
    
    
    
    
    
    
    
    
	
    // chụp màn hình //
    public Bitmap takeScreenshot() {
		// Turning the drawing cache off and on drops any earlier cached image, so getDrawingCache
		// builds one from the current screen of the whole window's root view.
		View rootView = findViewById(R.id.relativeMainScreen).getRootView();
		rootView.setDrawingCacheEnabled(false);
		rootView.setDrawingCacheEnabled(true);
		return rootView.getDrawingCache();
	}

	/**
	 * Writes the bitmap as screen.png in a folder named after the package on external storage,
	 * replacing the previous file; the quality value of 100 has no effect on lossless PNG. Errors
	 * are only logged and not passed to the caller.
	 */
	public void saveBitmap(Bitmap bitmap) {
		File dir = new File(Environment.getExternalStorageDirectory(), this.getPackageName());
		if (!dir.exists()) {
			dir.mkdirs();
		}

		String filePath = dir.getPath() + "/"
				+ "screen"
				+ ".png";
		File imagePath = new File(filePath);
		FileOutputStream fos;
		try {
			fos = new FileOutputStream(imagePath);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			Log.e("GREC", e.getMessage(), e);
		} catch (IOException e) {
			Log.e("GREC", e.getMessage(), e);
		}

	}

	
    
    /**
     * Each button's listener moves its letter into the lowest-index free slot, so after a slot in
     * the middle is cleared the next tap fills that gap first. The button is hidden and both sides
     * record the button's Position before getAnswerUser counts the letter.
     */
    void buttonOnClickEvent()
    {
    	for(int i=0; i<arButtonAnswers.size(); i++)
    	{
    		
    		final ButtonAnswer buttonAnswer= arButtonAnswers.get(i);
    		 
    		arButtonAnswers.get(i).btnAnswer.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Once all slots are full, taps do nothing until the player clears a slot.
					if(isComplete)
					{
						
					}
					else
					{
						for(int i=0; i<arTextViewAnswers.size(); i++)
						{
							final TextViewAnswer tAnswer=arTextViewAnswers.get(i);
							if(tAnswer.isChoose==false)
							{
								tAnswer.isChoose=true;
								tAnswer.tvAnswer.setText(buttonAnswer.btnAnswer.getText());
								buttonAnswer.isChoose=true;

								buttonAnswer.btnAnswer.setVisibility(View.INVISIBLE);
								buttonAnswer.savePosition=buttonAnswer.Position;
								tAnswer.savePosition=buttonAnswer.Position;
								getAnswerUser();
								
								break;
							}
							
						}
					}
					
					
				}
			});
   
    		
    		
    	}
    	
    	
  }
    
    /**
     * Tapping a filled slot looks for the chosen button with the same saved Position; Positions 1
     * to 16 are unique, so at most one matches. The button reappears, both sides are freed, the
     * fill count drops by one and isComplete is cleared so taps work again. Empty slots match
     * nothing, and disabled hint slots get no clicks.
     */
    void textViewOnClickEvent()
    {
    	for(int i=0; i<arTextViewAnswers.size(); i++)
    	{
    		final TextViewAnswer textViewAnswer=arTextViewAnswers.get(i);
    		textViewAnswer.tvAnswer.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
					for(int j=0; j<arButtonAnswers.size(); j++)
					{
						final ButtonAnswer answer=arButtonAnswers.get(j);
						if(textViewAnswer.isChoose && answer.isChoose)
						{
							
							if(answer.savePosition!=-1)
								if(textViewAnswer.savePosition==answer.savePosition)
								{
									
									answer.btnAnswer.setVisibility(View.VISIBLE);
									answer.isChoose=false;
									answer.savePosition=-1;
									
									textViewAnswer.isChoose=false;
									textViewAnswer.savePosition=-1;
									
									textViewAnswer.tvAnswer.setText("");
									
									numberChartUser--;
									isComplete=false;
									break;
								}
								
						}
						
						
					}
					
					
					
					
				}
			});
    	}
    	
    
    	
  }
    
    /**
     * Uses one index for both lists, so both must hold sixteen entries. Buttons are squares of
     * width_30 and slots of width_25, 30 and 25 pixels on a 320-pixel-wide screen; every item
     * except indices 0 and 8 gets a width_10 left margin, leaving the first and ninth items flush.
     */
    void setSizeTextViewButtonAnswer()
    {
    	int width_30=(int)Math.round(Config.screenWidth*0.09375);
		int width_25=(int)Math.round(Config.screenWidth*0.078125);
		int width_20=(int)Math.round(Config.screenWidth*0.0625);
		int width_15=(int)Math.round(Config.screenWidth*0.046875);
		int width_10=(int)Math.round(Config.screenWidth*0.03125);
    	
		
    	for(int i=0; i<arButtonAnswers.size(); i++)
    	{
    		ButtonAnswer buttonAnswer=arButtonAnswers.get(i);
    		TextViewAnswer textViewAnswer=arTextViewAnswers.get(i);
    		
    		
    		android.view.ViewGroup.LayoutParams lpBuuton =buttonAnswer.btnAnswer.getLayoutParams();
    		lpBuuton.height=width_30;
    		lpBuuton.width=width_30;
    		
    		buttonAnswer.btnAnswer.setTextSize(TypedValue.COMPLEX_UNIT_PX, width_20);
	    	
    		android.view.ViewGroup.LayoutParams lpTextView =textViewAnswer.tvAnswer.getLayoutParams();
    		lpTextView.height=width_25;
    		lpTextView.width=width_25;
    		
    		textViewAnswer.tvAnswer.setTextSize(TypedValue.COMPLEX_UNIT_PX, width_15);
    		
    		if(i>0)
    		{
    			if(i!=8)
    			{
    				
    				setMarginLinear(buttonAnswer.btnAnswer, width_10, 0,0, 0);
    				setMarginLinear(textViewAnswer.tvAnswer, width_10, 0, 0, 0);
    			}
    		}
    		
  
    		
    	}
    	
    	
    	
    }
    
    /**
     * The cast throws ClassCastException if the view's parent is not a RelativeLayout; the params
     * object is changed in place.
     */
    void setMarginRelative(View view, int left, int top, int right, int bottom)
    {
    	RelativeLayout.LayoutParams lp=(RelativeLayout.LayoutParams)view.getLayoutParams();
    	lp.setMargins(left, top, right, bottom);
    	
    }
    /**
     * The same as setMarginRelative, except that the view's parent must be a LinearLayout.
     */
    void setMarginLinear(View view, int left, int top, int right, int bottom)
    {
    	LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)view.getLayoutParams();
    	lp.setMargins(left, top, right, bottom);
    	
    }
    
    
    
    /**
     * Wraps the sixteen layout buttons in order with Positions 1 to 16; list index equals Position
     * minus one, and setTextButton, setSizeTextViewButtonAnswer and the slot-to-button link all
     * rely on that order.
     */
    void intButtonAnswer()
    {
    	
    	Button btnAnswer1=(Button)findViewById(R.id.btnAnswer1);
    	Button btnAnswer2=(Button)findViewById(R.id.btnAnswer2);
    	Button btnAnswer3=(Button)findViewById(R.id.btnAnswer3);
    	Button btnAnswer4=(Button)findViewById(R.id.btnAnswer4);
    	
    	Button btnAnswer5=(Button)findViewById(R.id.btnAnswer5);
    	Button btnAnswer6=(Button)findViewById(R.id.btnAnswer6);
    	Button btnAnswer7=(Button)findViewById(R.id.btnAnswer7);
    	Button btnAnswer8=(Button)findViewById(R.id.btnAnswer8);
    	
    	Button btnAnswer9=(Button)findViewById(R.id.btnAnswer9);
    	Button btnAnswer10=(Button)findViewById(R.id.btnAnswer10);
    	Button btnAnswer11=(Button)findViewById(R.id.btnAnswer11);
    	Button btnAnswer12=(Button)findViewById(R.id.btnAnswer12);
    	
    	Button btnAnswer13=(Button)findViewById(R.id.btnAnswer13);
    	Button btnAnswer14=(Button)findViewById(R.id.btnAnswer14);
    	Button btnAnswer15=(Button)findViewById(R.id.btnAnswer15);
    	Button btnAnswer16=(Button)findViewById(R.id.btnAnswer16);
    	
	
    	ButtonAnswer buttonAnswer=new ButtonAnswer();
    	buttonAnswer.btnAnswer=btnAnswer1;
    	buttonAnswer.Position=1;
    	arButtonAnswers.add(buttonAnswer);
    	
    	 buttonAnswer=new ButtonAnswer();
    	buttonAnswer.btnAnswer=btnAnswer2;
    	buttonAnswer.Position=2;
    	arButtonAnswers.add(buttonAnswer);
    	
    	buttonAnswer=new ButtonAnswer();
    	buttonAnswer.btnAnswer=btnAnswer3;
    	buttonAnswer.Position=3;
    	arButtonAnswers.add(buttonAnswer);
    	
    	buttonAnswer=new ButtonAnswer();
    	buttonAnswer.btnAnswer=btnAnswer4;
    	buttonAnswer.Position=4;
    	arButtonAnswers.add(buttonAnswer);
    	
    	buttonAnswer=new ButtonAnswer();
    	buttonAnswer.btnAnswer=btnAnswer5;
    	buttonAnswer.Position=5;
    	arButtonAnswers.add(buttonAnswer);
    	
    	buttonAnswer=new ButtonAnswer();
    	buttonAnswer.btnAnswer=btnAnswer6;
    	buttonAnswer.Position=6;
    	arButtonAnswers.add(buttonAnswer);
    	
    	buttonAnswer=new ButtonAnswer();
    	buttonAnswer.btnAnswer=btnAnswer7;
    	buttonAnswer.Position=7;
    	arButtonAnswers.add(buttonAnswer);
    	
    	buttonAnswer=new ButtonAnswer();
    	buttonAnswer.btnAnswer=btnAnswer8;
    	buttonAnswer.Position=8;
    	arButtonAnswers.add(buttonAnswer);
    	
    	buttonAnswer=new ButtonAnswer();
    	buttonAnswer.btnAnswer=btnAnswer9;
    	buttonAnswer.Position=9;
    	arButtonAnswers.add(buttonAnswer);
    	
    	buttonAnswer=new ButtonAnswer();
    	buttonAnswer.btnAnswer=btnAnswer10;
    	buttonAnswer.Position=10;
    	arButtonAnswers.add(buttonAnswer);
    	
    	buttonAnswer=new ButtonAnswer();
    	buttonAnswer.btnAnswer=btnAnswer11;
    	buttonAnswer.Position=11;
    	arButtonAnswers.add(buttonAnswer);
    	
    	buttonAnswer=new ButtonAnswer();
    	buttonAnswer.btnAnswer=btnAnswer12;
    	buttonAnswer.Position=12;
    	arButtonAnswers.add(buttonAnswer);
    	
    	buttonAnswer=new ButtonAnswer();
    	buttonAnswer.btnAnswer=btnAnswer13;
    	buttonAnswer.Position=13;
    	arButtonAnswers.add(buttonAnswer);
    	
    	buttonAnswer=new ButtonAnswer();
    	buttonAnswer.btnAnswer=btnAnswer14;
    	buttonAnswer.Position=14;
    	arButtonAnswers.add(buttonAnswer);
    	
    	buttonAnswer=new ButtonAnswer();
    	buttonAnswer.btnAnswer=btnAnswer15;
    	buttonAnswer.Position=15;
    	arButtonAnswers.add(buttonAnswer);
    	
    	buttonAnswer=new ButtonAnswer();
    	buttonAnswer.btnAnswer=btnAnswer16;
    	buttonAnswer.Position=16;
    	arButtonAnswers.add(buttonAnswer);
    	
    }
    
    
    
    /**
     * Builds the matching sixteen slots the same way, then hides and empties all of them;
     * createAnswerRadom later shows only as many as the answer has letters.
     */
    void intTextviewAnswer()
    {
    	TextView tvAnswer1=(TextView)findViewById(R.id.tvAnswer1);
    	TextView tvAnswer2=(TextView)findViewById(R.id.tvAnswer2);
    	TextView tvAnswer3=(TextView)findViewById(R.id.tvAnswer3);
    	TextView tvAnswer4=(TextView)findViewById(R.id.tvAnswer4);
    	
    	TextView tvAnswer5=(TextView)findViewById(R.id.tvAnswer5);
    	TextView tvAnswer6=(TextView)findViewById(R.id.tvAnswer6);
    	TextView tvAnswer7=(TextView)findViewById(R.id.tvAnswer7);
    	TextView tvAnswer8=(TextView)findViewById(R.id.tvAnswer8);
    	
    	TextView tvAnswer9=(TextView)findViewById(R.id.tvAnswer9);
    	TextView tvAnswer10=(TextView)findViewById(R.id.tvAnswer10);
    	TextView tvAnswer11=(TextView)findViewById(R.id.tvAnswer11);
    	TextView tvAnswer12=(TextView)findViewById(R.id.tvAnswer12);
    	
    	TextView tvAnswer13=(TextView)findViewById(R.id.tvAnswer13);
    	TextView tvAnswer14=(TextView)findViewById(R.id.tvAnswer14);
    	TextView tvAnswer15=(TextView)findViewById(R.id.tvAnswer15);
    	TextView tvAnswer16=(TextView)findViewById(R.id.tvAnswer16);
    	

    	TextViewAnswer textViewAnswer=new TextViewAnswer();
    	textViewAnswer.tvAnswer=tvAnswer1;
    	textViewAnswer.Position=1;
    	arTextViewAnswers.add(textViewAnswer);
    	
    	textViewAnswer=new TextViewAnswer();
    	textViewAnswer.tvAnswer=tvAnswer2;
    	textViewAnswer.Position=2;
    	arTextViewAnswers.add(textViewAnswer);
    	
    	textViewAnswer=new TextViewAnswer();
    	textViewAnswer.tvAnswer=tvAnswer3;
    	textViewAnswer.Position=3;
    	arTextViewAnswers.add(textViewAnswer);
    	
    	textViewAnswer=new TextViewAnswer();
    	textViewAnswer.tvAnswer=tvAnswer4;
    	textViewAnswer.Position=4;
    	arTextViewAnswers.add(textViewAnswer);
    	
    	textViewAnswer=new TextViewAnswer();
    	textViewAnswer.tvAnswer=tvAnswer5;
    	textViewAnswer.Position=5;
    	arTextViewAnswers.add(textViewAnswer);
    	
    	textViewAnswer=new TextViewAnswer();
    	textViewAnswer.tvAnswer=tvAnswer6;
    	textViewAnswer.Position=6;
    	arTextViewAnswers.add(textViewAnswer);
    	
    	textViewAnswer=new TextViewAnswer();
    	textViewAnswer.tvAnswer=tvAnswer7;
    	textViewAnswer.Position=7;
    	arTextViewAnswers.add(textViewAnswer);
    	
    	textViewAnswer=new TextViewAnswer();
    	textViewAnswer.tvAnswer=tvAnswer8;
    	textViewAnswer.Position=8;
    	arTextViewAnswers.add(textViewAnswer);
    	
    	textViewAnswer=new TextViewAnswer();
    	textViewAnswer.tvAnswer=tvAnswer9;
    	textViewAnswer.Position=9;
    	arTextViewAnswers.add(textViewAnswer);
    	
    	textViewAnswer=new TextViewAnswer();
    	textViewAnswer.tvAnswer=tvAnswer10;
    	textViewAnswer.Position=10;
    	arTextViewAnswers.add(textViewAnswer);
    	
    	textViewAnswer=new TextViewAnswer();
    	textViewAnswer.tvAnswer=tvAnswer11;
    	textViewAnswer.Position=11;
    	arTextViewAnswers.add(textViewAnswer);
    	
    	textViewAnswer=new TextViewAnswer();
    	textViewAnswer.tvAnswer=tvAnswer12;
    	textViewAnswer.Position=12;
    	arTextViewAnswers.add(textViewAnswer);
    	
    	textViewAnswer=new TextViewAnswer();
    	textViewAnswer.tvAnswer=tvAnswer13;
    	textViewAnswer.Position=13;
    	arTextViewAnswers.add(textViewAnswer);
    	
    	textViewAnswer=new TextViewAnswer();
    	textViewAnswer.tvAnswer=tvAnswer14;
    	textViewAnswer.Position=14;
    	arTextViewAnswers.add(textViewAnswer);
    	
    	textViewAnswer=new TextViewAnswer();
    	textViewAnswer.tvAnswer=tvAnswer15;
    	textViewAnswer.Position=15;
    	arTextViewAnswers.add(textViewAnswer);
    	
    	textViewAnswer=new TextViewAnswer();
    	textViewAnswer.tvAnswer=tvAnswer16;
    	textViewAnswer.Position=16;
    	arTextViewAnswers.add(textViewAnswer);
    	
    	for(int i=0; i<arTextViewAnswers.size(); i++)
    	{
    		// GONE, unlike INVISIBLE, removes unused slots from their row so they take no space.
    		arTextViewAnswers.get(i).tvAnswer.setVisibility(View.GONE);
    		arTextViewAnswers.get(i).tvAnswer.setText("");
    	}
    	
    	
    }


	/**
	 * Re-enables back and turns non-hint slots white, undoing the red of a wrong answer; the range
	 * starts after the hint prefix so hint slots stay cyan.
	 */
	@Override
	public void onAnimationEnd(Animation arg0) {
	  
   	 imgeBack.setEnabled(true);
	  String[] data=new String[0];
		if(!suggest.equals(""))
		{
			data=suggest.split("_");
		}
		
		for(int i=data.length;i<arTextViewAnswers.size(); i++)
		{

			arTextViewAnswers.get(i).tvAnswer.setTextColor(Color.WHITE);
		}
	
		
		
	}


	@Override
	public void onAnimationRepeat(Animation arg0) {
		
	}


	@Override
	public void onAnimationStart(Animation arg0) {
		
		// Back stays disabled while the check animation runs.
		imgeBack.setEnabled(false);
	}


	/**
	 * Rereads the ruby balance from the store and copies it into Config.currentWork and the label,
	 * so the count reflects changes made while another screen was in front.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		CurrentWorkTable currentWorkTable=new CurrentWorkTable(this);
		int ruby=currentWorkTable.getCurrentWork().Ruby;
		if(Config.currentWork!=null)
		{
			Config.currentWork.Ruby=ruby;
		}
		
		tvRuby.setText(String.valueOf(ruby));
		ad.resume();
		if(Config.isPlay)
		{
			try {
				
				// prepare works only from the initialized or stopped state; after onCreate or
				// onPause the player is already prepared, so prepare throws IllegalStateException,
				// which is caught, and start then plays or resumes the track.
				Config.player.prepare();
				Config.player.setLooping(true);
			} catch (IllegalStateException | IOException e) {
				e.printStackTrace();
			}
			Config.player.start();
		}
	}


	@Override
	protected void onPause() {
		// The shared player is paused whether or not music is enabled.
		Config.player.pause();
		Log.v("ddddddddd\u0111", "5555555555555555");
		super.onPause();
		ad.pause();
	}
    /**
     * The system back key behaves like the back image: it opens a new OptionPlayActivity and
     * finishes this screen.
     */
    @Override
	public void onBackPressed() {
		Intent intent = new Intent(this,
				OptionPlayActivity.class);
		startActivity(intent);
		finish();
	}
    @Override
	protected void onDestroy() {
		// The ad view is destroyed before the activity itself.
		ad.destroy();
		super.onDestroy();
	}
	
	
	
  
}
