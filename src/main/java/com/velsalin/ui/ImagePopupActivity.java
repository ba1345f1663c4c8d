/*
 * Shows up to five popup images from a PopupData in a full-screen activity, then hands control
 * back through a listener. The static showImagePopUp stores the data and listener in static
 * fields, because the launching Intent carries no extras. onCreate binds the views and getData
 * fills one slot per image URL. The close button, its label and the back key all route through
 * close(), which may record the day's date and always calls OnNext before finishing. Tapping an
 * image opens its click URL as an Intent.
 */
package com.velsalin.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsalin.R;
import com.velsalin.data.PopupData;
import com.velsalin.data.PopupImageData;
import com.velsalin.utils.SharedPreferenceUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ImagePopupActivity extends Activity implements View.OnClickListener
{

	/**
	 * Callback run whenever the popup sequence ends or is skipped, so the caller can move on to
	 * its next step.
	 */
	public static interface ImagePopupActivityListener
	{
		public void OnNext();
	}

	/**
	 * Static so the launcher can pass the listener and data to the instance the system creates;
	 * every instance shares these two fields.
	 */
	private static ImagePopupActivityListener mListner = null;
	private static PopupData mData = null;

	/**
	 * 이미지 팝업 보여주기
	 */
	public static void showImagePopUp(Context context, PopupData data, ImagePopupActivityListener listener)
	{
		// Stored before the activity starts, since getData reads mData in onCreate.
		mListner = listener;
		mData = data;
		if(context != null)
		{
			// The Intent has no extras, and the cast below requires the context to be an Activity.
			Intent i = new Intent(context, ImagePopupActivity.class);
			((Activity)context).startActivity(i);
		}
		else
		{
			// With no context nothing is shown, so the listener is told at once.
			if(mListner != null)
				mListner.OnNext();
		}
	}

	/**
	 * Tracks the "don't show again" toggle; close() saves the date only while this is true.
	 */
	private boolean isNoMore = false;

	/**
	 * Back goes through close() so the toggle is honored and OnNext still fires.
	 */
	@Override
	public void onBackPressed()
	{
		close();
	}

	@Override
	protected void onDestroy()
	{
		// Clears the shared static data so it is not kept after this screen goes away.
		mData = null;
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_popup);
		setLayout();
		getData();
	}

	/**
	 * Five fixed slots, each a container, an image and a progress spinner; list index i fills slot
	 * i+1.
	 */
	private RelativeLayout rlView1;
	private ImageView ivView1;
	private ProgressBar prView1;

	private RelativeLayout rlView2;
	private ImageView ivView2;
	private ProgressBar prView2;

	private RelativeLayout rlView3;
	private ImageView ivView3;
	private ProgressBar prView3;

	private RelativeLayout rlView4;
	private ImageView ivView4;
	private ProgressBar prView4;

	private RelativeLayout rlView5;
	private ImageView ivView5;
	private ProgressBar prView5;

	private Button btnNoMore;
	private TextView tvNoMore;

	private Button btnClose;
	private TextView tvClose;

	private void setLayout()
	{
		rlView1 = findViewById(R.id.rl_popup_v1);
		ivView1 = findViewById(R.id.iv_popup_v1);
		prView1 = findViewById(R.id.pr_popup_v1);

		rlView2 = findViewById(R.id.rl_popup_v2);
		ivView2 = findViewById(R.id.iv_popup_v2);
		prView2 = findViewById(R.id.pr_popup_v2);

		rlView3 = findViewById(R.id.rl_popup_v3);
		ivView3 = findViewById(R.id.iv_popup_v3);
		prView3 = findViewById(R.id.pr_popup_v3);

		rlView4 = findViewById(R.id.rl_popup_v4);
		ivView4 = findViewById(R.id.iv_popup_v4);
		prView4 = findViewById(R.id.pr_popup_v4);

		rlView5 = findViewById(R.id.rl_popup_v5);
		ivView5 = findViewById(R.id.iv_popup_v5);
		prView5 = findViewById(R.id.pr_popup_v5);

		// All five images share this activity's onClick, which tells them apart by view id.
		ivView1.setOnClickListener(this);
		ivView2.setOnClickListener(this);
		ivView3.setOnClickListener(this);
		ivView4.setOnClickListener(this);
		ivView5.setOnClickListener(this);

		btnNoMore = findViewById(R.id.btn_popup_nomore);
		btnNoMore.setOnClickListener(this);
		tvNoMore = findViewById(R.id.tv_popup_nomore);
		tvNoMore.setOnClickListener(this);

		btnClose = findViewById(R.id.btn_popup_close);
		btnClose.setOnClickListener(this);
		tvClose = findViewById(R.id.tv_popup_close);
		tvClose.setOnClickListener(this);
	}

	private void getData()
	{
		// A null PopupData or an empty image list means there is nothing to show, so the listener
		// is notified and the activity finishes without displaying anything.
		if(mData != null)
		{
			ArrayList<PopupImageData> list = mData.getPopupImageDataList();
			if(list != null && list.size() > 0)
			{
				int size = list.size();
				// Entries past the fifth are ignored; a list of 7 fills slots 1 to 5.
				if(5 < size)
					size = 5;
				String imageURL = "";
				PopupImageData imageData = null;
				for(int i = 0; i < size; i++)
				{
					imageData = list.get(i);
					if(imageData != null)
					{
						imageURL = imageData.getImageURL();
						// A null URL is treated as empty, so that entry leaves its slot untouched
						// rather than passing null to Picasso.
						if(imageURL == null)
							imageURL = "";
						if(!imageURL.isEmpty())
						{
							if(i == 0)
							{
								rlView1.setVisibility(View.VISIBLE);
								// The tag carries the entry to onClick, which reads its click URL
								// from it.
								ivView1.setTag(imageData);
								prView1.setVisibility(View.VISIBLE);
								// The spinner shows while loading; on success only the spinner is
								// hidden, on failure the whole slot is hidden so no blank frame
								// remains.
								Picasso.with(this).load(imageURL).placeholder(android.R.color.transparent).error(android.R.color.transparent).into(ivView1, new Callback()
								{
									@Override
									public void onError()
									{
										prView1.setVisibility(View.GONE);
										rlView1.setVisibility(View.GONE);
									}

									@Override
									public void onSuccess()
									{
										prView1.setVisibility(View.GONE);
									}
								});
							}
							else if(i == 1)
							{
								rlView2.setVisibility(View.VISIBLE);
								ivView2.setTag(imageData);
								prView2.setVisibility(View.VISIBLE);
								Picasso.with(this).load(imageURL).placeholder(android.R.color.transparent).error(android.R.color.transparent).into(ivView2, new Callback()
								{
									@Override
									public void onError()
									{
										prView2.setVisibility(View.GONE);
										rlView2.setVisibility(View.GONE);
									}

									@Override
									public void onSuccess()
									{
										prView2.setVisibility(View.GONE);
									}
								});
							}
							else if(i == 2)
							{
								rlView3.setVisibility(View.VISIBLE);
								ivView3.setTag(imageData);
								prView3.setVisibility(View.VISIBLE);
								Picasso.with(this).load(imageURL).placeholder(android.R.color.transparent).error(android.R.color.transparent).into(ivView3, new Callback()
								{
									@Override
									public void onError()
									{
										prView3.setVisibility(View.GONE);
										rlView3.setVisibility(View.GONE);
									}

									@Override
									public void onSuccess()
									{
										prView3.setVisibility(View.GONE);
									}
								});
							}
							else if(i == 3)
							{
								rlView4.setVisibility(View.VISIBLE);
								ivView4.setTag(imageData);
								prView4.setVisibility(View.VISIBLE);
								Picasso.with(this).load(imageURL).placeholder(android.R.color.transparent).error(android.R.color.transparent).into(ivView4, new Callback()
								{
									@Override
									public void onError()
									{
										prView4.setVisibility(View.GONE);
										rlView4.setVisibility(View.GONE);
									}

									@Override
									public void onSuccess()
									{
										prView4.setVisibility(View.GONE);
									}
								});
							}
							else if(i == 4)
							{
								rlView5.setVisibility(View.VISIBLE);
								ivView5.setTag(imageData);
								prView5.setVisibility(View.VISIBLE);
								Picasso.with(this).load(imageURL).placeholder(android.R.color.transparent).error(android.R.color.transparent).into(ivView5, new Callback()
								{
									@Override
									public void onError()
									{
										prView5.setVisibility(View.GONE);
										rlView5.setVisibility(View.GONE);
									}

									@Override
									public void onSuccess()
									{
										prView5.setVisibility(View.GONE);
									}
								});
							}
						}
					}
				}
			}
			else
			{
				if(mListner != null)
					mListner.OnNext();
				finish();
			}
		}
		else
		{
			if(mListner != null)
				mListner.OnNext();
			finish();
		}
	}

	private void close()
	{
		if(isNoMore)
		{
			// The date is formatted as an eight-digit year, month and day string so it parses to a
			// single int.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
			Date dd = new Date(System.currentTimeMillis()); // 현재 시간
			String str = sdf.format(dd);
			// The key is "popup_date" followed by the notice id, so each notice keeps its own
			// saved date; a notice id of 12 gives "popup_date12".
			SharedPreferenceUtils.saveIntValue(this, "popup_date" + mData.getInitNoticeId(), Integer.parseInt(str));
		}

		// Runs on every close path, whether or not the toggle was set.
		if(mListner != null)
			mListner.OnNext();
		finish();
	}

	@Override
	public void onClick(View v)
	{
		if(v.getId() == R.id.btn_popup_close || v.getId() == R.id.tv_popup_close)
		{
			close();
		}
		else if(v.getId() == R.id.btn_popup_nomore || v.getId() == R.id.tv_popup_nomore)
		{
			// Each tap flips the flag and swaps the checkbox background between the checked and
			// unchecked drawables.
			if(isNoMore)
			{
				isNoMore = false;
				btnNoMore.setBackgroundResource(R.drawable.popup_check_d);
			}
			else
			{
				isNoMore = true;
				btnNoMore.setBackgroundResource(R.drawable.popup_check_p);
			}
		}
		else if(v.getId() == R.id.iv_popup_v1 || v.getId() == R.id.iv_popup_v2 || v.getId() == R.id.iv_popup_v3 || v.getId() == R.id.iv_popup_v4 || v.getId() == R.id.iv_popup_v5)
		{
			// Only slots filled by getData carry a PopupImageData tag; other images do nothing
			// when tapped.
			if(v.getTag() != null && v.getTag() instanceof PopupImageData)
			{
				PopupImageData data = (PopupImageData)v.getTag();
				try
				{
					String sendLink = data.getImageClickURL();
					// An empty click URL means the image has no link; a null one throws here and
					// is caught below.
					if(!sendLink.isEmpty())
					{
						// The link is parsed as an Intent URI; the component and selector are
						// cleared so the system resolves the target, BROWSABLE is added, and URI
						// grant flags are stripped from whatever the link declared.
						Intent intent = Intent.parseUri(sendLink, 0);
						intent.addCategory(Intent.CATEGORY_BROWSABLE);
						intent.setComponent(null);
						intent.setSelector(null);
						intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
						// NEW_TASK with CLEAR_TASK starts the target in a fresh task; this popup
						// itself is not finished here.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(intent);
					}
				}
				catch(Exception e)
				{
					// A malformed URI or a missing handler ends up here, and the popup stays open.
					e.printStackTrace();
				}
			}
		}
	}
}
