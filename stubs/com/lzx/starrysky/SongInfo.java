// Stand-in for StarrySky's SongInfo (com.lzx.starrysky), written from this app's callers:
// ScanMusicUtils (setters), MusicAdapter, MusicsFragment, ItemMusicCellListBindingImpl and
// NotificationReceiver (getParcelableExtra("songInfo")).
package com.lzx.starrysky;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one song's id, path, title, artist, cover and duration, and writes them to a Parcel in
 * field order. Unlike StarrySky's SongInfo, this stub has no getter for the cover.
 */
public class SongInfo implements Parcelable {

    private String songId = "";
    /** An absolute file path, or file:///android_asset/... for a bundled file. */
    private String songUrl = "";
    private String songName = "";
    private String artist = "";
    private String songCover = "";
    /** In milliseconds. */
    private long duration;

    public SongInfo() {
    }

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getSongUrl() {
        return songUrl;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setSongCover(String songCover) {
        this.songCover = songCover;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(songId);
        dest.writeString(songUrl);
        dest.writeString(songName);
        dest.writeString(artist);
        dest.writeString(songCover);
        dest.writeLong(duration);
    }

    public static final Creator<SongInfo> CREATOR = new Creator<SongInfo>() {
        @Override
        public SongInfo createFromParcel(Parcel in) {
            SongInfo info = new SongInfo();
            info.songId = in.readString();
            info.songUrl = in.readString();
            info.songName = in.readString();
            info.artist = in.readString();
            info.songCover = in.readString();
            info.duration = in.readLong();
            return info;
        }

        @Override
        public SongInfo[] newArray(int size) {
            return new SongInfo[size];
        }
    };
}
