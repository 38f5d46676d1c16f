package com.valderix.im4a.Utils;

public class ChatUtil {
}
