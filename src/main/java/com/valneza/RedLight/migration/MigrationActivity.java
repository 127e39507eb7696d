/*
 * Shows a full-screen migration notice built entirely from intent extras. start copies a
 * VersionResult into an intent. onCreate inflates the layout, then runs initGlobal, which reads
 * the extras and the device language into fields, and then initFont, which fills and hides the
 * views from those fields. The built-in moving or moved texts are set first and are then
 * overwritten by the server's static texts when their flags are on, with French strings picked
 * when the default locale's language is fr and English otherwise. The skip button closes the
 * screen and the download button opens the chosen link URL in another app.
 */
package com.valneza.RedLight.migration;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valneza.RedLight.R;
import com.valneza.RedLight.migration.data.model.VersionResult;
import com.valneza.RedLight.migration.utility.IntentExtras;
import com.valneza.RedLight.migration.utility.MigrationMode;

import java.util.Locale;

public class MigrationActivity extends AppCompatActivity
{
    private static final String TAG = "Buzz - " + MigrationActivity.class.getSimpleName();

    /**
     * Static, so the fonts are shared by all instances; initGlobal reloads them from assets each
     * time the activity is created.
     */
    private static Typeface typefaceBold = null;
    private static Typeface typefaceNormal = null;

    /**
     * Defaults to the notify mode so an intent without extras still shows the moving texts;
     * initGlobal replaces it from the extras.
     */
    private String migrationMode = MigrationMode.NOTIFY_UPDATE.MODE;
    /**
     * Days left as computed by the parser; it appears only in the moving message.
     */
    private int remainingDays = 0;

    /**
     * Each show flag decides whether its _en/_fr pair (or the image) is used; all stay false when
     * no extras arrived, which hides the image, skip and download views.
     */
    private boolean showStaticTitle;
    private String staticTitle_en;
    private String staticTitle_fr;
    private boolean showImage;
    private boolean showStaticMessage;
    private String staticMessage_en;
    private String staticMessage_fr;
    private boolean showDismiss;
    private String dismissButton_en;
    private String dismissButton_fr;
    private boolean showLink;
    private String linkButton_en;
    private String linkButton_fr;
    private String linkUrl_en;
    private String linkUrl_fr;

    /**
     * Only ever set to true, in initGlobal; while false every English string is picked.
     */
    private boolean isFrench;

    /**
     * Shows the notice for a version reply: moved when it forces the update, else moving.
     */
    public static void start(Context context, VersionResult result)
    {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, which
        // Android otherwise refuses. The mode is force whenever the result's force flag is set,
        // which the parser also sets when fewer than two days remain, e.g. 1 day left gives
        // FORCE_UPDATE.
        Intent intent = new Intent(context, MigrationActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(IntentExtras.MIGRATION_MODE.KEY, (result.isForce() ? MigrationMode.FORCE_UPDATE : MigrationMode.NOTIFY_UPDATE).MODE)
                .putExtra(IntentExtras.MIGRATION_DUE_IN.KEY, result.getDaysRemaining())
                .putExtra(IntentExtras.MIGRATION_SHOW_STATIC_TITLE.KEY, result.isShowStaticTitle())
                .putExtra(IntentExtras.MIGRATION_STATIC_TITLE_EN.KEY, result.getStaticTitle_en())
                .putExtra(IntentExtras.MIGRATION_STATIC_TITLE_FR.KEY, result.getStaticTitle_fr())
                .putExtra(IntentExtras.MIGRATION_SHOW_IMAGE.KEY, result.isShowImage())
                .putExtra(IntentExtras.MIGRATION_SHOW_STATIC_MESSAGE.KEY, result.isShowStaticMessage())
                .putExtra(IntentExtras.MIGRATION_STATIC_MESSAGE_EN.KEY, result.getStaticMessage_en())
                .putExtra(IntentExtras.MIGRATION_STATIC_MESSAGE_FR.KEY, result.getStaticMessage_fr())
                .putExtra(IntentExtras.MIGRATION_SHOW_DISMISS.KEY, result.isShowDismiss())
                .putExtra(IntentExtras.MIGRATION_DISMISS_BUTTON_EN.KEY, result.getDismissButton_en())
                .putExtra(IntentExtras.MIGRATION_DISMISS_BUTTON_FR.KEY, result.getDismissButton_fr())
                .putExtra(IntentExtras.MIGRATION_SHOW_LINK.KEY, result.isShowLink())
                .putExtra(IntentExtras.MIGRATION_LINK_BUTTON_EN.KEY, result.getLinkButton_en())
                .putExtra(IntentExtras.MIGRATION_LINK_BUTTON_FR.KEY, result.getLinkButton_fr())
                .putExtra(IntentExtras.MIGRATION_LINK_URL_EN.KEY, result.getLinkUrl_en())
                .putExtra(IntentExtras.MIGRATION_LINK_URL_FR.KEY, result.getLinkUrl_fr());
        context.startActivity(intent);
    }

    private void initGlobal()
    {
        // Bold typeface
        typefaceBold = Typeface.createFromAsset(getAssets(), "fonts/BudBold.ttf");

        // Normal typeface
        typefaceNormal = Typeface.createFromAsset(getAssets(), "fonts/BudCrafted.ttf");

        // getExtras returns null when the intent has no extras; every field then keeps its
        // initializer, and the null strings are never shown because all show flags stay false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            // These defaults mirror the field initializers, so a single missing key acts like a
            // missing bundle for that field.
            migrationMode = bundle.getString(IntentExtras.MIGRATION_MODE.KEY, MigrationMode.NOTIFY_UPDATE.MODE);
            remainingDays = bundle.getInt(IntentExtras.MIGRATION_DUE_IN.KEY, 0);
            showStaticTitle = bundle.getBoolean(IntentExtras.MIGRATION_SHOW_STATIC_TITLE.KEY, false);
            staticTitle_en = bundle.getString(IntentExtras.MIGRATION_STATIC_TITLE_EN.KEY, "");
            staticTitle_fr = bundle.getString(IntentExtras.MIGRATION_STATIC_TITLE_FR.KEY, "");
            showImage = bundle.getBoolean(IntentExtras.MIGRATION_SHOW_IMAGE.KEY, false);
            showStaticMessage = bundle.getBoolean(IntentExtras.MIGRATION_SHOW_STATIC_MESSAGE.KEY, false);
            staticMessage_en = bundle.getString(IntentExtras.MIGRATION_STATIC_MESSAGE_EN.KEY, "");
            staticMessage_fr = bundle.getString(IntentExtras.MIGRATION_STATIC_MESSAGE_FR.KEY, "");
            showDismiss = bundle.getBoolean(IntentExtras.MIGRATION_SHOW_DISMISS.KEY, false);
            dismissButton_en = bundle.getString(IntentExtras.MIGRATION_DISMISS_BUTTON_EN.KEY, "");
            dismissButton_fr = bundle.getString(IntentExtras.MIGRATION_DISMISS_BUTTON_FR.KEY, "");
            showLink = bundle.getBoolean(IntentExtras.MIGRATION_SHOW_LINK.KEY, false);
            linkButton_en = bundle.getString(IntentExtras.MIGRATION_LINK_BUTTON_EN.KEY, "");
            linkButton_fr = bundle.getString(IntentExtras.MIGRATION_LINK_BUTTON_FR.KEY, "");
            linkUrl_en = bundle.getString(IntentExtras.MIGRATION_LINK_URL_EN.KEY, "");
            linkUrl_fr = bundle.getString(IntentExtras.MIGRATION_LINK_URL_FR.KEY, "");
        }

        Locale locale = Locale.getDefault();

        // Only the language is compared, so any French region, such as fr_CA or fr_FR, counts as
        // French.
        if(locale.getLanguage().equals("fr"))
        {
            isFrench = true;
        }

    }

    /**
     * Must run after setContentView and initGlobal, since it looks up views in the inflated layout
     * and reads the fields and typefaces those fill.
     */
    private void initFont()
    {
        // Title text and image
        TextView textView_Migration_Title = (TextView) findViewById(R.id.textView_Migration_Title);
        ImageView imageView_Migration = (ImageView) findViewById(R.id.imageView_Migration);

        // Message text, skip and download buttons
        TextView textView_Migration_Message = (TextView) findViewById(R.id.textView_Migration_Message);
        Button button_Migration_Skip = (Button) findViewById(R.id.button_Migration_Skip);
        Button button_Migration_Download = (Button) findViewById(R.id.button_Migration_Download);

        // Get the disclaimer text info
        TextView textView_Migration_Disclaimer = (TextView) findViewById(R.id.textView_Migration_Disclaimer);

        // A mode string matching neither branch leaves the layout's own title and message.
        if(migrationMode.equals(MigrationMode.NOTIFY_UPDATE.MODE)) // Notify Update
        {
            textView_Migration_Title.setText(getResources().getString(R.string.migration_moving_title));
            // remainingDays fills the string's format argument; with 5 days left the message
            // receives "5".
            textView_Migration_Message.setText(getResources().getString(R.string.migration_moving_message, String.valueOf(remainingDays)));
        }
        else if(migrationMode.equals(MigrationMode.FORCE_UPDATE.MODE)) // Force Update
        {
            textView_Migration_Title.setText(getResources().getString(R.string.migration_moved_title));
            textView_Migration_Message.setText(getResources().getString(R.string.migration_moved_message));

            // Hide the skip button
            button_Migration_Skip.setVisibility(View.GONE);
        }

        // Runs after the mode texts, so a static title replaces the moving or moved title, never
        // the reverse.
        if(showStaticTitle)
        {
            if(isFrench)
                textView_Migration_Title.setText(staticTitle_fr);
            else
                textView_Migration_Title.setText(staticTitle_en);
        }

        if(!showImage)
        {
            // INVISIBLE keeps the image's space, so the views around it do not shift.
            imageView_Migration.setVisibility(View.INVISIBLE);
        }

        if(showStaticMessage)
        {
            if(isFrench)
                textView_Migration_Message.setText(staticMessage_fr);
            else
                textView_Migration_Message.setText(staticMessage_en);
        }

        // setText never changes visibility, so in force mode a dismiss label is set on a button
        // that stays GONE.
        if(showDismiss)
        {
            if(isFrench)
                button_Migration_Skip.setText(dismissButton_fr);
            else
                button_Migration_Skip.setText(dismissButton_en);
        }
        else
        {
            button_Migration_Skip.setVisibility(View.INVISIBLE);
        }

        if(showLink)
        {
            if(isFrench)
                button_Migration_Download.setText(linkButton_fr);
            else
                button_Migration_Download.setText(linkButton_en);
        }
        else
        {
            button_Migration_Download.setVisibility(View.INVISIBLE);
        }

        // Set typefaces to those fields
        textView_Migration_Title.setTypeface(typefaceBold);
        button_Migration_Skip.setTypeface(typefaceBold);
        button_Migration_Download.setTypeface(typefaceBold);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // setContentView must come before any findViewById, both the toolbar lookup here and those
        // in initFont.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_migration);

        // Set the toolbar
        Toolbar migrationToolbar = (Toolbar) findViewById(R.id.toolbar_Migration);
        setSupportActionBar(migrationToolbar);

        // Order matters: initFont reads the mode, flags, language and typefaces that initGlobal
        // fills.
        initGlobal();
        initFont();

    }

    /**
     * Public with one View parameter, the form an android:onClick layout handler needs; finish
     * closes only this screen.
     */
    public void onClick_Button_Migration_Skip(View view)
    {
        finish();
    }

    public void onClick_Button_Migration_Download(View view)
    {
        // The intent goes to whichever installed app handles ACTION_VIEW for the parsed URI, and
        // startActivity throws ActivityNotFoundException if none does.
        if(isFrench)
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl_fr)));
        else
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl_en)));
    }
}
