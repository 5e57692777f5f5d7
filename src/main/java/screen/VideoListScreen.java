package screen;

import java.util.List;

import views.BaseView;

/** The all-videos screen as its presenter sees it. */
public interface VideoListScreen extends BaseView {
    void showVideos(List list);
}
