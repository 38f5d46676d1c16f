package com.valderix.core.object;

public class DocumentUploadSRO {
}
