package com.ab.imagefilter.state

// EditorActivity only constructs it; it holds and does nothing.
class EditorHelper
