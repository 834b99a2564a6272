package com.yy.mobile.ui.touch

// Touch handling component of the live room (a type only).
interface TouchComponent
