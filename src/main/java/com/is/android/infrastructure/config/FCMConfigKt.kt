package com.`is`.android.infrastructure.config
