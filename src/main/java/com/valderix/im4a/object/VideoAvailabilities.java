package com.valderix.im4a.object;

public class VideoAvailabilities {
}
