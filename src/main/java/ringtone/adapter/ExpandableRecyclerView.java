/*
 * Displays a flat list of Items in which each header row (type 0) may be followed by child rows
 * (type 1). Expansion is done by moving child Items between the data list and the header's
 * invisibleChildren list, so that at most one header stays expanded after each toggle. A header's
 * play button plays the matching raw resource through the static MediaPlayer shared with
 * MainActivity. A child row's three buttons call setdefault, which copies the raw sound to
 * external storage, registers it in MediaStore and makes it the default alarm, notification or
 * ringtone. The expandedHeaders and selectedRows arrays keep their construction-time length and
 * are indexed by list positions.
 */
package ringtone.adapter;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ringtone.MainActivity;
import ringtone.R;
import ringtone.sqLite.SongHelper;

import static ringtone.MainActivity.mAdapter;
import static ringtone.MainActivity.mediaPlayer;

public class ExpandableRecyclerView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The view-type values match Item.type, which getItemViewType returns directly, so each Item's
     * type picks its layout.
     */
    public static final int CHILD = 1;
    public static final int HEADER = 0;

    boolean isRed = false;
    /**
     * These three flags are reset in setdefault whenever a different row becomes selected.
     */
    boolean alarmDefaultSet = false;
    boolean notificationDefaultSet = false;
    boolean ringtoneDefaultSet = false;
    /**
     * Marks which positions currently hold an expanded header; its length is fixed at the initial
     * data size, even though the list grows and shrinks.
     */
    boolean[] expandedHeaders;
    /**
     * Marks the row last passed to setdefault; only one entry is left true after each call.
     */
    boolean[] selectedRows;
    SongHelper songHelper;
    MainActivity activity;
    private List<Item> data;

    /**
     * Resource name of the sound now playing, or null after a stop; it is static, so every adapter
     * instance compares against the same value.
     */
    public static String playingRingtone;
    AudioManager audioManager;
    Context _context;

    public ExpandableRecyclerView(MainActivity activity, List<Item> data) {
        this._context = activity;
        this.data = data;
        // Both arrays are sized to the full initial list, headers and children together, so every
        // starting position has a slot.
        expandedHeaders = new boolean[data.size()];
        selectedRows = new boolean[data.size()];
        songHelper = new SongHelper(_context);
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        LayoutInflater inflater;
        // Any view type other than HEADER or CHILD yields a null holder.
        switch (viewType) {

            case HEADER:

                inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.recycle_header, viewGroup, false);
                viewHolder = new ListHeaderViewHolder(view);
                break;
            case CHILD:

                inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.recycler_child, viewGroup, false);
                viewHolder = new ChildViewHolder(view);
                break;
            default:
                viewHolder = null;
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Item item = data.get(position);

        switch (item.type) {
            case HEADER:
                final ListHeaderViewHolder itemControllerHeader = (ListHeaderViewHolder) holder;

                itemControllerHeader.rItem = item;
                itemControllerHeader.header_title.setText(item.text);
                // Holders are recycled, so the row is first reset to its idle look and only
                // switched to the playing look if the check below matches.
                itemControllerHeader.equalizer.stopBars();
                itemControllerHeader.equalizer.setVisibility(View.GONE);
                itemControllerHeader.btn_play.setImageResource(R.drawable.ic_play);

                // The display text is mapped through SongHelper to a resource name and compared
                // with playingRingtone, which is how the playing row is found after a rebind.
                if (mediaPlayer.isPlaying() && playingRingtone.equals(songHelper.getNameByShowName(item.text))) {

                    itemControllerHeader.equalizer.animateBars();
                    itemControllerHeader.equalizer.setVisibility(View.VISIBLE);
                    itemControllerHeader.btn_play.setImageResource(R.drawable.ic_pause);

                }

                itemControllerHeader.relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null invisibleChildren means this header's children are in the list,
                        // so the click collapses it; a non-null list means they are hidden, so the
                        // click expands it.
                        if (item.invisibleChildren == null) {
                            item.invisibleChildren = new ArrayList<>();
                            int count = 0;
                            // The position is looked up at click time because collapses and
                            // expansions of other headers shift positions after binding.
                            int pos = data.indexOf(itemControllerHeader.rItem);
                            // Only the run of CHILD items right after the header is moved,
                            // stopping at the next header or the end of the list.
                            while (data.size() > pos + 1 && data.get(pos + 1).type == CHILD) {
                                item.invisibleChildren.add(data.remove(pos + 1));
                                count++;
                            }
                            notifyItemRangeRemoved(pos + 1, count);
                            expandedHeaders[pos] = false;

                        } else {
                            // Every expanded header is collapsed first, so that opening this one
                            // leaves it as the only expanded header.
                            for (int i = 0; i < expandedHeaders.length; i++) {
                                // This local item shadows the clicked header only inside the loop;
                                // after the loop, item again means the clicked header.
                                Item item = data.get(i);
                                if (expandedHeaders[i]) {

                                    item.invisibleChildren = new ArrayList<>();
                                    int count = 0;
                                    while (data.size() > i + 1 && data.get(i + 1).type == CHILD) {
                                        item.invisibleChildren.add(data.remove(i + 1));
                                        count++;
                                    }
                                    notifyItemRangeRemoved(i + 1, count);
                                    expandedHeaders[i] = false;
                                }
                            }
                            // For example, with [H0, C1, H2] where H0 is expanded and H2 hides
                            // [C3], clicking H2 removes C1, finds H2 at 1, inserts C3 at 2 and
                            // sends notifyItemRangeInserted(2, 1).
                            int pos = data.indexOf(itemControllerHeader.rItem);
                            int index = pos + 1;
                            for (Item i : item.invisibleChildren) {
                                data.add(index, i);
                                index++;
                            }

                            notifyItemRangeInserted(pos + 1, index - pos - 1);
                            // Clearing the list marks the header as expanded again for the next
                            // click.
                            item.invisibleChildren = null;
                            expandedHeaders[pos] = true;
                        }
                    }
                });

                itemControllerHeader.btn_play.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {


                        // check for already playing
                        if (mediaPlayer.isPlaying() && playingRingtone.equals(songHelper.getNameByShowName(item.text))) {
                            playingRingtone = null;
                            mediaPlayer.stop();
                            itemControllerHeader.equalizer.stopBars();
                            itemControllerHeader.equalizer.setVisibility(View.GONE);
                            itemControllerHeader.btn_play.setVisibility(View.VISIBLE);
                            mAdapter.notifyDataSetChanged();
                            ((ImageView) view).setImageResource(R.drawable.ic_play);
                            ExpandableRecyclerView.this.notifyDataSetChanged();
                        } else {

                            // Storing the name first lets the rebind triggered below show the
                            // pause icon on this row and the play icon on the others.
                            playingRingtone = songHelper.getNameByShowName(item.text);

                            audioManager = (AudioManager) _context.getSystemService(Context.AUDIO_SERVICE);

                            // The old player is stopped and released because MediaPlayer.create
                            // below returns a fresh instance that replaces the shared static
                            // field.
                            if (mediaPlayer != null) {
                                mediaPlayer.stop();
                                mediaPlayer.reset();
                                mediaPlayer.release();
                            }

                            // The sound is found by name among raw resources, so SongHelper's name
                            // must match a file name in res/raw.
                            int path = _context.getResources().getIdentifier(playingRingtone, "raw", _context.getPackageName());
                            mediaPlayer = MediaPlayer.create(_context, path);
                            requestAudioFocus();
                            mediaPlayer.start();
                            // Looping keeps the preview playing until the same header's button is
                            // pressed again.
                            mediaPlayer.setLooping(true);

                            // set player ui
                            ((ImageView) view).setImageResource(R.drawable.ic_pause);
                            // Rebinding every row lets onBindViewHolder move the equalizer and
                            // pause icon from the previously playing header to this one.
                            ExpandableRecyclerView.this.notifyDataSetChanged();

                        }
                        // The activity's ad call runs on every press, whether it starts or stops
                        // playback.
                        activity.showAd();
                    }

                    // Requests music-stream focus; any later focus change only hides this row's
                    // equalizer bars and does not stop the player.
                    private boolean requestAudioFocus() {
                        int result = audioManager.requestAudioFocus(new AudioManager.OnAudioFocusChangeListener() {
                            public void onAudioFocusChange(int focusChange) {

                                itemControllerHeader.equalizer.stopBars();
                                itemControllerHeader.equalizer.setVisibility(View.GONE);

                            }
                        }, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                });

                break;
            case CHILD:
                final ChildViewHolder itemControllerChild = (ChildViewHolder) holder;
                itemControllerChild.cItem = item;
                // Only the bound item's text is shown here; the three buttons use the same text to
                // find the resource name.
                itemControllerChild.child.setText(data.get(position).text);

                itemControllerChild.relViewAlarm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // position-1 is the selection index; for a child directly below its
                        // header, this is the header's position, for example header 3 and child 4
                        // give 3.
                        setdefault(songHelper.getNameByShowName(item.text),"alarm",_context,position-1);
                        Toast.makeText(_context, "Alarm tune has been set...",Toast.LENGTH_SHORT).show();
                    }
                });

                itemControllerChild.relViewNotification.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The type string must match a case in setdefault; any other string still
                        // copies and registers the file but sets no default.
                        setdefault(songHelper.getNameByShowName(item.text),"ic_notification",_context,position-1);
                        Toast.makeText(_context, "Notification tone has been set...",Toast.LENGTH_SHORT).show();

                    }
                });

                itemControllerChild.relViewRingtone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        setdefault(songHelper.getNameByShowName(item.text),"ic_ringtone",_context,position-1);
                        Toast.makeText(_context, "Ringtone has been set...",Toast.LENGTH_SHORT).show();

                    }
                });

                break;

        }
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the stored type makes onCreateViewHolder inflate the header or child layout
        // for this row.
        return data.get(position).type;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private static class ListHeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the bound Item so the click handler can find the header's current position with
         * indexOf.
         */
        public Item rItem;
        public TextView header_title;
        public RelativeLayout relativeLayout;
        public ImageView btn_play;

        EqualizerView equalizer;
        public ListHeaderViewHolder(View itemView) {
            super(itemView);
            header_title = (TextView) itemView.findViewById(R.id.header_title);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relativeFull);
            btn_play = (ImageView) itemView.findViewById(R.id.btn_play);

            // The play icon is tinted with the primary color once, when the holder is created, so
            // recycled holders keep the tint.
            int newColor = ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary);
            btn_play.setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP);

            equalizer = (EqualizerView) itemView.findViewById(R.id.equalizer_view);
        }
    }

    private static class ChildViewHolder extends RecyclerView.ViewHolder {
        public Item cItem;
        public TextView child;
        public RelativeLayout relViewNotification;
        public RelativeLayout relViewAlarm;
        public RelativeLayout relViewRingtone;

        public ChildViewHolder(View itemView) {
            super(itemView);
            child = (TextView) itemView.findViewById(R.id.txt);
            relViewNotification = (RelativeLayout) itemView.findViewById(R.id.relativeViewNotification);
            relViewAlarm = (RelativeLayout) itemView.findViewById(R.id.relativeViewAlaram);
            relViewRingtone = (RelativeLayout) itemView.findViewById(R.id.relativeViewRingtone);
        }
    }

    /**
     * invisibleChildren is null while a header's children are shown and holds them while the
     * header is collapsed; child Items never use it.
     */
    public static class Item {
        public int type;
        public String text;
        public List<Item> invisibleChildren;

        public Item(int type, String text) {
            this.type = type;
            // String.valueOf turns a null argument into the text "null", so text is never null.
            this.text = String.valueOf(text);
        }
    }

    /**
     * Copies the named raw sound to external storage as an .mp3, replaces any MediaStore row for
     * that path with a new one, updates the single selected row, then sets the new URI as the
     * default for the given type.
     */
    public void setdefault(String name,String ringtoneType,Context _context,int pos) {

        //Getting content resolver and content values
        File file = new File(Environment.getExternalStorageDirectory(), "/myRingtonFolder/Audio/");
        // mkdirs creates any missing parent folders before the copy writes into them.
        if (!file.exists()) {
            file.mkdirs();
        }

        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/myRingtonFolder/Audio/";
        File f = new File(path + "/", name + ".mp3");

        // The android.resource URI addresses the raw resource by name, which lets the
        // ContentResolver open it as an asset descriptor.
        Uri mUri = Uri.parse("android.resource://" + _context.getPackageName() + "/raw/" + name);
        ContentResolver mCr = _context.getContentResolver();
        AssetFileDescriptor soundFile = null;

        try {

            soundFile = mCr.openAssetFileDescriptor(mUri, "r");
        } catch (FileNotFoundException e) {
        }

        try {
            // The copy moves 1024-byte chunks and writes only the count read each time, until read
            // returns -1 at end of stream.
            byte[] readData = new byte[1024];
            FileInputStream fis = soundFile.createInputStream();
            FileOutputStream fos = new FileOutputStream(f);
            int i = fis.read(readData);

            while (i != -1) {
                fos.write(readData, 0, i);
                i = fis.read(readData);
            }
            fos.close();
        } catch (IOException io) {
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, f.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        // The size is read after the copy, so it reflects the bytes actually written.
        values.put(MediaStore.MediaColumns.SIZE, f.length());
        values.put(MediaStore.Audio.Media.ARTIST, R.string.app_name);
        // All three flags are set whichever type was requested, so the sound shows up in every
        // system tone picker.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.Media.IS_ALARM, true);

        Uri uri = MediaStore.Audio.Media.getContentUriForPath(f.getAbsolutePath());
        // Insert it into the database

        mCr.delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{f.getAbsolutePath()});

        final Uri newUri = mCr.insert(uri, values);

        // If pos was not already selected, every other selected row and the three flags are
        // cleared; for example [F, T, F] with pos 2 clears index 1, then index 2 is set.
        for (int i=0;i< selectedRows.length;i++){
            if (!selectedRows[pos] && selectedRows[i]){
                selectedRows[i] = false;
                alarmDefaultSet = false;
                notificationDefaultSet = false;
                ringtoneDefaultSet = false;
            }
        }

        selectedRows[pos] = true;

        // Only the three strings the child buttons pass are handled; any other value sets no
        // default.
        switch (ringtoneType){

            case "ic_ringtone":


                if (selectedRows[pos]) {
                    try {
                        // Any failure here, such as lacking permission to write system settings,
                        // is swallowed, so the caller's toast shows either way.
                        RingtoneManager.setActualDefaultRingtoneUri(_context, RingtoneManager.TYPE_RINGTONE, newUri);
                    } catch (Throwable t) {
                    }
                }
                break;

            case "alarm":

                if (selectedRows[pos]) {
                    try {
                        RingtoneManager.setActualDefaultRingtoneUri(_context, RingtoneManager.TYPE_ALARM, newUri);
                    } catch (Throwable t) {
                    }
                }

                break;

            case "ic_notification" :

                if (selectedRows[pos]) {
                    try {
                        RingtoneManager.setActualDefaultRingtoneUri(_context, RingtoneManager.TYPE_NOTIFICATION, newUri);
                    } catch (Throwable t) {
                    }
                }

                break;

        }

    }

};
