/*
 * Checks AppUtils.filterVideos: an upper-case query matches display names that contain it anywhere
 * and in any case, and the matches keep the order of the input list.
 */
package pvm.hd.video.player.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

import pvm.hd.video.player.model.video.VideoList;

public class AppUtilsSearchTest {

    @Test
    public void searchFindsVideosByPartOfTheirNameIgnoringCase() {
        ArrayList<VideoList> videos = new ArrayList<>();
        for (String name : new String[]{"Beach Party.mp4", "holiday_trip.mp4", "party2.mkv"}) {
            VideoList video = new VideoList();
            video.setDisplayName(name);
            videos.add(video);
        }
        // "PARTY" matches inside "Beach Party.mp4" and at the start of "party2.mkv", but
        // "holiday_trip.mp4" doesn't contain it.
        ArrayList<?> found = AppUtils.filterVideos("PARTY", videos);
        assertEquals(2, found.size());
        assertEquals(videos.get(0), found.get(0));
        assertEquals(videos.get(2), found.get(1));
    }
}
