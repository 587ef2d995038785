package com.qb.mango.player;

import android.content.Context;

import com.qb.mango.bean.Module;
import com.qb.mango.bean.VideoListDetailModel;
import com.qb.mango.ijkplayer.custom.XVideoPlayerController;

/**
 * Controller of the video module on the library page. It keeps the video it shows and the module
 * that holds it; the same controller moves on to the next video of the module.
 */
public class MainPageVideoPlayerController extends XVideoPlayerController {
    private VideoListDetailModel videoModel;
    private Module module;

    public MainPageVideoPlayerController(Context context, VideoListDetailModel videoModel) {
        super(context);
        this.videoModel = videoModel;
    }

    public void setVideoModel(VideoListDetailModel videoModel) {
        this.videoModel = videoModel;
    }

    public void setModule(Module module) {
        this.module = module;
    }
}
