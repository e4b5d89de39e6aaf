package com.calberio.route.ui
