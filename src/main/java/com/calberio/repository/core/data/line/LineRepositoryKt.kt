package com.calberio.repository.core.data.line
