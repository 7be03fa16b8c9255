/*
 * Builds lists of SongInfo entries from two sources: audio rows in the device MediaStore, and mp3
 * files bundled in the app assets. It also has helpers that look up album art through the media
 * content provider. getMusicData reads one row per track and drops recordings and zero-length
 * items. getAssetsFiles opens each asset twice: once through MediaPlayer for the duration, and
 * once through MediaMetadataRetriever for the tags. The only shared state is the static mMusicId
 * counter, which numbers asset songs.
 */
package net.torvelin.lightcontrol.utils;

import android.content.ContentUris;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.lzx.starrysky.SongInfo;
import com.socks.library.KLog;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ScanMusicUtils {
    // 在相册里面获取专辑封面的uri路径
    private static final Uri albumArtUri = Uri.parse("content://media/external/audio/albumart");

    /**
     * Next id given to an asset song. It starts at 1 and is never reset, so a second call to
     * getAssetsFiles continues where the first stopped; for example, two calls over three files
     * give ids 1..3, then 4..6.
     */
    private static long mMusicId = 1;

    public static List<SongInfo> getMusicData(Context context) {
        List<SongInfo> musicList = new ArrayList<>();
        SongInfo musicInfo;
        // No projection is given, so all columns come back, and the last argument orders rows by
        // the IS_MUSIC flag. A null cursor gives an empty list.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null,
                MediaStore.Audio.AudioColumns.IS_MUSIC);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                musicInfo = new SongInfo();
                musicInfo.setSongUrl(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
                musicInfo.setSongId(String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))));
                musicInfo.setSongName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE)));
                musicInfo.setDuration(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION)));
                if (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST)) != null) {
                    musicInfo.setArtist(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST)));
                }
                // The cover field holds the album id as text, not an image path; getAlbumArt can
                // turn that id into the album_art value.
                if (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM_ID)) != null) {
                    musicInfo.setSongCover(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM_ID)));
                }

                // A row with a null display name is dropped entirely. Otherwise it is kept only if
                // the name contains neither "amr" nor "3gpp" and the duration is nonzero, so
                // "memo.amr" or a 0 ms clip is skipped.
                if (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DISPLAY_NAME)) != null) {
                    // 这里判断不是对绝对路径的判断,一种是文件名,一种是时长
                    // 1.amr 应该是手机自带的录音相关的音频
                    String mName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DISPLAY_NAME));
                    int mDuration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION));
                    if (!mName.contains("amr") && !mName.contains("3gpp") && mDuration != 0) musicList.add(musicInfo);
                }
            }
            cursor.close();
        }
        return musicList;
    }

    public static List<SongInfo> getAssetsFiles(Context context, String folder) {
        List<SongInfo> assetsList = new ArrayList<>();
        String[] musics = new String[0];
        try {
            musics = context.getAssets().list(folder);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // musics stays an empty array when listing throws, and then the loop adds nothing. Only
        // names ending in mp3 are processed.
        for (String music : musics) {
            if (!music.endsWith("mp3")) continue;
            MediaPlayer player = new MediaPlayer();
            // The file is opened from musics/<name>, and the returned URL below uses the same
            // fixed prefix.
            String musicPath = "musics/" + music;
            player.reset();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            AssetFileDescriptor fd = null;
            long fileLength = 0;
            try {
                fd = context.getAssets().openFd(musicPath);
                fileLength = fd.getLength();
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fileLength);
                player.prepare(); // 使用此方法会解决无法获取MP3时长的问题,可以反应慢点
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Duration in milliseconds as reported by the player; a value of 0 triggers the
            // metadata fallback further down.
            long duration = player.getDuration();
            player.release();
            String path = "file:///android_asset/" + "musics/" + music;

            String songName = null;
            String albumName = null;
            String artistName = null;

            // fd is null only when openFd threw. In that case title, album and artist stay null,
            // and the name falls back to the file name.
            if (fd != null) {
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fileLength);
                songName = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                albumName = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
                artistName = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
                // Fallback duration comes from the METADATA_KEY_DURATION tag, a millisecond count
                // given as text. A missing or empty tag is treated as "0" so parseLong does not
                // throw.
                if (duration == 0) {
                    String time = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    if (time == null || time.isEmpty()) { // 既没有预载时长,也没有读取到元数据时长时,按0处理
                        time = "0";
                    }
                    duration = Long.parseLong(time);
                }
                // 关闭文件描述符
                try {
                    // The descriptor is closed only after the retriever has read every tag and the
                    // fallback duration from it.
                    fd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // release() is declared here to throw IOException, which is rethrown unchecked
                    // and would abort the whole scan.
                    mediaMetadataRetriever.release();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            // Without a title tag, the name is the file name with ".mp3" removed; for example,
            // "song.mp3" gives "song".
            if (songName == null) {
                songName = music.replace(".mp3", "");
            }
            SongInfo songInfo = new SongInfo();
            songInfo.setSongId(String.valueOf(mMusicId++));
            songInfo.setSongUrl(path);
            songInfo.setSongName(songName);
            songInfo.setDuration(duration);
            KLog.d("ylzkLog", "歌曲时长--->" + duration);
            if (artistName != null) songInfo.setArtist(artistName);
            // As in getMusicData, the cover field is reused; here it holds the album name read
            // from the tags.
            if (albumName != null) songInfo.setSongCover(albumName);
            assetsList.add(songInfo);
        }
        return assetsList;
    }

    /**
     * 从文件当中获取专辑封面
     */
    private static Bitmap getArtworkFromFile(Context context, long songid, long albumid) {
        Bitmap bm = null;
        // Throws unless at least one id is non-negative. A negative albumid selects the per-song
        // albumart URI, and any non-negative albumid takes precedence over songid.
        if (albumid < 0 && songid < 0) {
            throw new IllegalArgumentException("Must specify an album or a song id");
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            FileDescriptor fd = null;
            ParcelFileDescriptor pfd;
            if (albumid < 0) {
                Uri uri = Uri.parse("content://media/external/audio/media/" + songid + "/albumart");
                pfd = context.getContentResolver().openFileDescriptor(uri, "r");
                if (pfd != null) {
                    // 这里需要传递文件描述
                    fd = pfd.getFileDescriptor();
                }
            } else {
                Uri uri = ContentUris.withAppendedId(albumArtUri, albumid);
                pfd = context.getContentResolver().openFileDescriptor(uri, "r");
                if (pfd != null) {
                    // 这里需要传递文件描述
                    fd = pfd.getFileDescriptor();
                }
            }
            // size值越大,图片就越小
            options.inSampleSize = 1; // 图片大小不做缩放
            // The first pass only reads the image bounds into options, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fd, null, options);
            // The real decode asks for a sample size of 100. BitmapFactory rounds that down to a
            // power of two, 64, so each side shrinks about 64 times.
            options.inSampleSize = 100;
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bm = BitmapFactory.decodeFileDescriptor(fd, null, options);
            // Closing the ParcelFileDescriptor also invalidates fd, so it happens only after both
            // decodes.
            if (pfd != null) pfd.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return bm;
    }

    public static String getAlbumArt(Context context, String albumId) {
        String mUriAlbums = "content://media/external/audio/albums";
        String[] projection = new String[]{"album_art"};
        Cursor cursor = context.getContentResolver().query(Uri.parse(mUriAlbums + "/" + albumId), projection, null, null, null);
        String albumArt = null;
        // Returns the album_art column of the first matching row, or null when the album id
        // matches no row.
        if ((cursor.getCount() > 0) && (cursor.getColumnCount() > 0)) {
            cursor.moveToNext();
            albumArt = cursor.getString(0);
        }
        cursor.close();
        return albumArt;
    }
}
