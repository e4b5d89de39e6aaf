package com.`is`.android.views.base
